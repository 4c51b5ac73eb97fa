package o;

import java.util.Map;

/** The original (obfuscated) name of the map helpers (Kotlin's mapCapacity and putAll of pairs). */
public final class NetRemoteEvent {
    private NetRemoteEvent() {
    }

    /** The initial capacity of a hash map that holds this many entries without growing. */
    public static int MediaBrowserCompat$CustomActionResultReceiver(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    @SuppressWarnings("unchecked")
    public static void RemoteActionCompatParcelizer(Map map, getReleaseVersion[] pairs) {
        for (getReleaseVersion pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
