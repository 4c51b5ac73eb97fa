package internal;

import java.util.Map;

import o.exists;

/**
 * The default methods of the bundled backport library's Map for the immutable maps: each hands on to
 * {@link exists}, which holds them (as java.util.Map specifies them) for any map. A read-only map
 * fails in its put or remove.
 */
final class MapDefaults {
    private MapDefaults() {
    }

    static void forEach(Map map, BiConsumerCompat consumer) {
        exists.IconCompatParcelizer(map, consumer::accept);
    }

    static void replaceAll(Map map, BiFunctionCompat function) {
        exists.MediaBrowserCompat$CustomActionResultReceiver(map, function::apply);
    }

    static Object putIfAbsent(Map map, Object key, Object value) {
        return exists.MediaBrowserCompat$CustomActionResultReceiver(map, key, value);
    }

    /** Removes key only while it maps to value; true when it did. */
    static boolean remove(Map map, Object key, Object value) {
        return exists.RemoteActionCompatParcelizer(map, key, value);
    }

    /** Sets key to newValue only while it maps to oldValue; true when it did. */
    static boolean replaceIfEquals(Map map, Object key, Object oldValue, Object newValue) {
        return exists.write(map, key, oldValue, newValue);
    }

    /** Sets key to value only when key is present; returns the value it had. */
    static Object replace(Map map, Object key, Object value) {
        return exists.IconCompatParcelizer(map, key, value);
    }

    static Object computeIfAbsent(Map map, Object key, FunctionCompat function) {
        return exists.MediaBrowserCompat$CustomActionResultReceiver(map, key, (app.CompatFunction) function::apply);
    }

    static Object computeIfPresent(Map map, Object key, BiFunctionCompat function) {
        return exists.read(map, key, function::apply);
    }

    static Object compute(Map map, Object key, BiFunctionCompat function) {
        return exists.MediaBrowserCompat$CustomActionResultReceiver(map, key, (o.BinaryFunction) function::apply);
    }

    /** Puts value for an absent key, else the function of old and new value; null removes. */
    static Object merge(Map map, Object key, Object value, BiFunctionCompat function) {
        return exists.read(map, key, value, function::apply);
    }
}
