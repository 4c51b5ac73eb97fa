package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

/** The original (obfuscated) name of the androidx ContextCompat helpers the callers use. */
public final class setMinimumWidth {

    private setMinimumWidth() {
    }

    public static int MediaBrowserCompat$CustomActionResultReceiver(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static File[] RemoteActionCompatParcelizer(Context context, String type) {
        return ContextCompat.getExternalFilesDirs(context, type);
    }
}
