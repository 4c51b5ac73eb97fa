package o;

import android.content.Context;


/** Another name the callers use for {@link PrefsHelper}. */
public class Prefs extends PrefsHelper {

    /** Drops the stored profiles and payload state (the getPayloadPref file). */
    public static void resetPayloadState(Context context) {
        clear(context, "getPayloadPref");
    }

    public static void clearPayloads(Context context) {
        resetPayloadState(context);
    }
}
