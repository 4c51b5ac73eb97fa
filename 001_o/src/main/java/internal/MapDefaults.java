package internal;

import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Objects;

/**
 * The default methods of the bundled backport library's Map, written once over get, put, remove and
 * the entry set, as java.util.Map specifies them. A read-only map fails in its put or remove.
 */
final class MapDefaults {
    private MapDefaults() {
    }

    static void forEach(Map map, BiConsumerCompat consumer) {
        Objects.requireNonNull(consumer);
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                // The entry is no longer in the map.
                throw new ConcurrentModificationException(e);
            }
            consumer.accept(key, value);
        }
    }

    static void replaceAll(Map map, BiFunctionCompat function) {
        Objects.requireNonNull(function);
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
            Object replacement = function.apply(key, value);
            try {
                entry.setValue(replacement);
            } catch (IllegalStateException e) {
                throw new ConcurrentModificationException(e);
            }
        }
    }

    static Object putIfAbsent(Map map, Object key, Object value) {
        Object current = map.get(key);
        if (current == null) {
            current = map.put(key, value);
        }
        return current;
    }

    /** Removes key only while it maps to value; true when it did. */
    static boolean remove(Map map, Object key, Object value) {
        Object current = map.get(key);
        if (!Objects.equals(current, value) || (current == null && !map.containsKey(key))) {
            return false;
        }
        map.remove(key);
        return true;
    }

    /** Sets key to newValue only while it maps to oldValue; true when it did. */
    static boolean replaceIfEquals(Map map, Object key, Object oldValue, Object newValue) {
        Object current = map.get(key);
        if (!Objects.equals(current, oldValue) || (current == null && !map.containsKey(key))) {
            return false;
        }
        map.put(key, newValue);
        return true;
    }

    /** Sets key to value only when key is present; returns the value it had. */
    static Object replace(Map map, Object key, Object value) {
        Object current = map.get(key);
        if (current != null || map.containsKey(key)) {
            current = map.put(key, value);
        }
        return current;
    }

    static Object computeIfAbsent(Map map, Object key, FunctionCompat function) {
        Objects.requireNonNull(function);
        Object current = map.get(key);
        if (current == null) {
            Object computed = function.apply(key);
            if (computed != null) {
                map.put(key, computed);
                return computed;
            }
        }
        return current;
    }

    static Object computeIfPresent(Map map, Object key, BiFunctionCompat function) {
        Objects.requireNonNull(function);
        Object current = map.get(key);
        if (current == null) {
            return null;
        }
        Object computed = function.apply(key, current);
        if (computed != null) {
            map.put(key, computed);
        } else {
            map.remove(key);
        }
        return computed;
    }

    static Object compute(Map map, Object key, BiFunctionCompat function) {
        Objects.requireNonNull(function);
        Object current = map.get(key);
        Object computed = function.apply(key, current);
        if (computed != null) {
            map.put(key, computed);
        } else if (current != null || map.containsKey(key)) {
            // A null result removes a present key.
            map.remove(key);
        }
        return computed;
    }

    /** Puts value for an absent key, else the function of old and new value; null removes. */
    static Object merge(Map map, Object key, Object value, BiFunctionCompat function) {
        Objects.requireNonNull(function);
        Objects.requireNonNull(value);
        Object current = map.get(key);
        Object merged = current == null ? value : function.apply(current, value);
        if (merged == null) {
            map.remove(key);
        } else {
            map.put(key, merged);
        }
        return merged;
    }
}
