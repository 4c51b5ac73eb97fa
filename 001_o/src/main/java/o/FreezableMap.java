/*
 * The map keeps insertion order and starts mutable. freeze() makes it read-only and cannot be
 * undone, while mutableCopy() gives a new writable map with the same entries. The mutators shown
 * call checkMutable() before changing anything, and put and putAll pass every key and value to
 * Internals.checkNotNull first. equals compares byte[] values with Arrays.equals, and hashCode
 * hashes them with Internals.hashBytes, so arrays with equal contents count as equal rather than
 * being compared by identity. empty() returns one shared instance that is frozen in the static
 * block.
 */
package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// LinkedHashMap that rejects null keys and values and can be frozen; once frozen every mutator throws.
public final class FreezableMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Shared by every caller of empty(); since it is frozen, callers must use mutableCopy() before
     * writing.
     */
    private static final FreezableMap EMPTY;
    private boolean mutable = true;

    static {
        FreezableMap freezableMap = new FreezableMap();
        EMPTY = freezableMap;
        // Freezing happens once the map is built, so any later put, remove or clear on the shared
        // empty map throws UnsupportedOperationException.
        freezableMap.mutable = false;
    }

    private FreezableMap() {
    }

    private FreezableMap(Map<K, V> map) {
        super(map);
    }

    public static <K, V> FreezableMap<K, V> empty() {
        return EMPTY;
    }

    /**
     * checkMutable runs before the emptiness test, so a frozen target throws even when the source
     * map is empty.
     */
    public final void addAllFrom(FreezableMap<K, V> map) {
        checkMutable();
        if (!map.isEmpty()) {
            putAll(map);
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands out the immutable empty set instead of its own live entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        Internals.checkNotNull(k);
        Internals.checkNotNull(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every key and value is checked before super.putAll stores anything, so if a check
        // throws, this map is left unchanged.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object obj = (Object) it.next();
            Internals.checkNotNull(obj);
            Internals.checkNotNull(map.get(obj));
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry<K, V> entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // byte[] pairs are compared by content, so a value of new byte[]{1, 2} matches
                // another new byte[]{1, 2}. Any other pair uses value.equals.
                if (!(value instanceof byte[]) || !(obj2 instanceof byte[])) {
                    if (!value.equals(obj2)) {
                        return false;
                    }
                } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Map values that are EnumValue instances cannot be hashed here, so hashCode throws
     * UnsupportedOperationException for any map holding one as a key or value.
     */
    private static int valueHash(Object obj) {
        if (obj instanceof byte[]) {
            return Internals.hashBytes((byte[]) obj);
        }
        if (obj instanceof EnumValue) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            // Adding up key-hash XOR value-hash for each entry makes the result independent of
            // insertion order, which matches how equals ignores order.
            i += valueHash(entry.getKey()) ^ valueHash(entry.getValue());
        }
        return i;
    }

    public final FreezableMap<K, V> mutableCopy() {
        return isEmpty() ? new FreezableMap() : new FreezableMap(this);
    }

    /**
     * No method sets mutable back to true, so freezing is permanent for this instance.
     */
    public final void freeze() {
        this.mutable = false;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    private final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
