package o;

import android.net.Uri;

/**
 * The content URIs under which the flag service serves a package's flag values.
 */
public final class ConfigUris {
    private ConfigUris() {
    }

    /** {@code content://com.google.android.gms.phenotype/<package>}, the package name URI-encoded. */
    public static Uri forPackage(String packageName) {
        String encoded = String.valueOf(Uri.encode(packageName));
        return Uri.parse("content://com.google.android.gms.phenotype/".concat(encoded));
    }
}
