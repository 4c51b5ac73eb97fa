package o;

import android.content.Context;

/** Another name the callers use for {@link PrefsHelper}, with its own name for storing an int. */
public class PayloadPreferences extends PrefsHelper {

    /** Stores the value (the payload's setting) under the key; despite its name it writes. */
    public static void read(Context context, String file, String key, Integer value) {
        putInt(context, file, key, value);
    }
}
