/*
 * Static helpers that give any Map the behaviour of java.util.Map's default methods, built from
 * get, put, remove, containsKey and entrySet. Where it matters, containsKey tells a key mapped to
 * null apart from an absent key. The iteration helpers turn an IllegalStateException from an entry
 * into a ConcurrentModificationException. No helper takes a lock, so each compound step can
 * interleave with other writers.
 */
package o;

import app.CompatFunction;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class exists<K, V> {
    public static void IconCompatParcelizer(Map map, PairConsumer action) {
        Objects.requireNonNull(action);
        // Key and value are both read before action runs, so a stale entry fails before action
        // sees it.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
            action.accept(key, value);
        }
    }

    /**
     * mapping runs only when the key is absent or mapped to null, and a null result stores
     * nothing. Example: on an empty map with mapping returning 1, key "a" puts a=1 and returns 1;
     * a second call returns 1 without calling mapping.
     */
    public static Object MediaBrowserCompat$CustomActionResultReceiver(Map map, Object k, CompatFunction mapping) {
        Objects.requireNonNull(mapping);
        Object v = map.get(k);
        if (v == null) {
            v = mapping.apply(k);
            if (v != null) {
                map.put(k, v);
            }
        }
        return v;
    }

    /**
     * Replaces only a key that is present, even one mapped to null, and returns the old value. An
     * absent key returns null and leaves the map unchanged.
     */
    public static Object IconCompatParcelizer(Map map, Object k, Object v) {
        Object v2 = map.get(k);
        return v2 != null || map.containsKey(k) ? map.put(k, v) : v2;
    }

    /**
     * An absent or null old value stores v as given; otherwise function(old, v) is stored, and a
     * null result removes the key. Example: a=2, v=3 and a summing function store and return 5.
     */
    public static Object read(Map map, Object k, Object v, BinaryFunction function) {
        Objects.requireNonNull(function);
        Objects.requireNonNull(v);
        Object v2 = map.get(k);
        if (v2 != null) {
            v = function.apply(v2, v);
        }
        if (v == null) {
            map.remove(k);
        } else {
            map.put(k, v);
        }
        return v;
    }

    /**
     * Only a present, non-null value is passed to function. A null result removes the key, and
     * null is returned both then and when nothing was present.
     */
    public static Object read(Map map, Object k, BinaryFunction function) {
        Objects.requireNonNull(function);
        Object v = map.get(k);
        if (v != null) {
            Object newValue = function.apply(k, v);
            if (newValue != null) {
                map.put(k, newValue);
                return newValue;
            }
            map.remove(k);
        }
        return null;
    }

    /**
     * Puts whenever get returns null, so a key mapped to null is overwritten. Otherwise it returns
     * the existing value without writing.
     */
    public static Object MediaBrowserCompat$CustomActionResultReceiver(Map map, Object k, Object v) {
        Object v2 = map.get(k);
        return v2 == null ? map.put(k, v) : v2;
    }

    public static void MediaBrowserCompat$CustomActionResultReceiver(Map map, BinaryFunction function) {
        Objects.requireNonNull(function);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
            Object newValue = function.apply(key, value);
            try {
                // The map's entries must support setValue.
                entry.setValue(newValue);
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
        }
    }

    /**
     * function runs even for an absent key, receiving null. A null result removes the key if
     * present, even one mapped to null, and returns null. Otherwise the new value is stored and
     * returned.
     */
    public static Object MediaBrowserCompat$CustomActionResultReceiver(Map map, Object k, BinaryFunction function) {
        Objects.requireNonNull(function);
        Object v = map.get(k);
        Object newValue = function.apply(k, v);
        if (newValue == null) {
            if (v == null && !map.containsKey(k)) {
                return null;
            }
            map.remove(k);
            return null;
        }
        map.put(k, newValue);
        return newValue;
    }

    public static boolean write(Map map, Object k, Object v, Object v2) {
        Object current = map.get(k);
        // The containsKey check keeps a null v from matching an absent key. Example: on an empty
        // map with v null, current == v holds, but containsKey is false, so nothing is put.
        if ((current == v || (current != null && current.equals(v))) && (current != null || map.containsKey(k))) {
            map.put(k, v2);
            return true;
        }
        return false;
    }

    public static boolean RemoteActionCompatParcelizer(Map map, Object k, Object v) {
        Object current = map.get(k);
        // Uses the same match rule as write, but removes the key instead of replacing its value.
        if ((current == v || (current != null && current.equals(v))) && (current != null || map.containsKey(k))) {
            map.remove(k);
            return true;
        }
        return false;
    }
}
