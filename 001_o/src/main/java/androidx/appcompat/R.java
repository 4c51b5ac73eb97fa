package androidx.appcompat;

import android.text.TextUtils;

/**
 * Not appcompat's resource class: the argument checks that were merged under this name.
 */
public final class R {
    private R() {
    }

    /** The string, which must not be null or empty. */
    public static String read(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** The reference, which must not be null. */
    public static <T> T RemoteActionCompatParcelizer(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** A condition on an argument, which must hold. */
    public static void IconCompatParcelizer(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
