package core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat under the name these callers use. */
public class PermissionHelper extends ContextCompat {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
