package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks (hands on to ContextCompat). */
public final class Permissions {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
