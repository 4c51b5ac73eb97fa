package o;

import android.content.Context;


/** Another name the callers use for {@link PrefsHelper}. */
public class Prefs extends PrefsHelper {

    /** Drops the stored profiles and payload state (the getPayloadPref file). */
    public static void resetPayloadState(Context context) {
        clear(context, "getPayloadPref");
    }

    /** Stores a list of numeric ids as their text, as {@link #getList} reads it back. */
    public static void putList(Context context, String file, String key, java.util.ArrayList<Long> ids) {
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (Long id : ids) texts.add(String.valueOf(id));
        putList(context, file, key, (java.util.Collection<String>) texts);
    }

    public static void clearPayloads(Context context) {
        resetPayloadState(context);
    }
}
