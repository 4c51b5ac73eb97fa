package agent;

import android.content.Context;

import o.PrefsHelper;

/**
 * When each server list (e.g. "defined" apps, "ratings") was last fetched. A list is due again
 * once a day; the time is kept with the cached lists in getPayloadPref, so clearing them makes it
 * due at once.
 */
public final class SyncState {
    private static final long INTERVAL_MS = 24L * 60 * 60 * 1000;

    public static boolean isDue(Context context, String name) {
        long last = PrefsHelper.getLong(context, "getPayloadPref", "lastSync_" + name);
        long now = System.currentTimeMillis();
        return last <= 0 || last > now || now - last >= INTERVAL_MS;
    }

    public static void markDone(Context context, String name) {
        PrefsHelper.putLong(context, "getPayloadPref", "lastSync_" + name, System.currentTimeMillis());
    }

    /** Left over from removed tracing. */
    public static void touch() {
    }

    /** Left over from removed tracing. */
    public static void begin() {
    }
}
