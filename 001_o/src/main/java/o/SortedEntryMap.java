package o;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The small sorted map of the protobuf runtime bundled in measurement (SmallSortedMap): the entries
 * with the smallest keys, up to a fixed number, sit in a list sorted by key; the others in a sorted
 * overflow map. The overflow holds entries only while the list is full. The entry set runs in key
 * order; {@link MapEntryIterator} runs from the greatest key down.
 */
class SortedEntryMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    private final int maxArraySize;
    /** The list part, ascending by key. */
    final List<Map.Entry<K, V>> entryList = new ArrayList<>();
    private final TreeMap<K, V> overflow = new TreeMap<>();
    /** The overflow part from the greatest key down (a live view of the overflow map). */
    final Map<K, V> overflowEntries = overflow.descendingMap();

    SortedEntryMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    /** The index of the key in the list, else -(insertion point) - 1. */
    @SuppressWarnings("unchecked")
    private int indexOf(Object key) {
        K k = (K) key;
        int low = 0;
        int high = entryList.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = k.compareTo(entryList.get(mid).getKey());
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    @Override
    public V get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? entryList.get(index).getValue() : overflow.get(key);
    }

    @Override
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        int insertAt = -(index + 1);
        if (insertAt >= maxArraySize) {
            return overflow.put(key, value);
        }
        if (entryList.size() == maxArraySize) {
            // The list's greatest entry makes room by moving to the overflow.
            Map.Entry<K, V> last = entryList.remove(maxArraySize - 1);
            overflow.put(last.getKey(), last.getValue());
        }
        entryList.add(insertAt, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public V remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return overflow.remove(key);
        }
        V old = entryList.remove(index).getValue();
        if (!overflow.isEmpty()) {
            // The overflow's smallest entry takes the freed place at the end of the list.
            Map.Entry<K, V> first = overflow.pollFirstEntry();
            entryList.add(new SimpleEntry<>(first.getKey(), first.getValue()));
        }
        return old;
    }

    @Override
    public void clear() {
        entryList.clear();
        overflow.clear();
    }

    @Override
    public int size() {
        return entryList.size() + overflow.size();
    }

    /** The list part, then the overflow, in key order; nothing can be added or removed through it. */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                final Iterator<Map.Entry<K, V>> listPart = Collections.unmodifiableList(entryList).iterator();
                final Iterator<Map.Entry<K, V>> overflowPart = Collections.unmodifiableMap(overflow).entrySet().iterator();
                return new Iterator<Map.Entry<K, V>>() {
                    @Override
                    public boolean hasNext() {
                        return listPart.hasNext() || overflowPart.hasNext();
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        return listPart.hasNext() ? listPart.next() : overflowPart.next();
                    }
                };
            }

            @Override
            public int size() {
                return SortedEntryMap.this.size();
            }
        };
    }

    /** The entries from the greatest key down: the overflow first, then the list. */
    @SuppressWarnings("unchecked")
    Iterator<Map.Entry<K, V>> descendingIterator() {
        return new MapEntryIterator(this);
    }
}
