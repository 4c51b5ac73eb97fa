package o;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Hash map kept in a few flat arrays (keys, values and the bucket chain of each entry) instead of one
 * node object per entry; the bucket table comes from CompactHashing. Iteration follows insertion
 * order until an entry is removed: the last entry then moves into the freed slot. A bucket chain
 * that grows too long (many equal hash codes) switches the map to a LinkedHashMap delegate.
 */
public class CompactMap<K, V> extends AbstractMap<K, V> {
    /** Returned by removeKey when the key is absent, since null can be a stored value. */
    static final Object NOT_FOUND = new Object();
    private static final int MAX_HASH_BUCKET_LENGTH = 9;
    private static final int INITIAL_BUCKETS = 4;

    /** byte[]/short[]/int[] bucket table, or the delegate Map after a switch; null before first put. */
    @NullableDecl
    private Object table;
    /** Per entry: the hash bits above mask, and in the mask bits the next entry index plus one. */
    private int[] entries;
    private Object[] keys;
    private Object[] values;
    private int mask;
    private int size;
    private int modCount;

    public CompactMap() {
    }

    @NullableDecl
    final Map<K, V> delegateMap() {
        return this.table instanceof Map ? (Map<K, V>) this.table : null;
    }

    private void allocArrays() {
        this.table = CompactHashing.createTable(INITIAL_BUCKETS);
        this.mask = INITIAL_BUCKETS - 1;
        this.entries = new int[INITIAL_BUCKETS];
        this.keys = new Object[INITIAL_BUCKETS];
        this.values = new Object[INITIAL_BUCKETS];
    }

    private int indexOf(@NullableDecl Object key) {
        if (this.table == null) {
            return -1;
        }
        int hash = HashUtil.hash(key);
        int next = CompactHashing.tableGet(this.table, hash & this.mask);
        while (next != 0) {
            int index = next - 1;
            int entry = this.entries[index];
            if ((entry & ~this.mask) == (hash & ~this.mask) && ObjectUtil.areEqual(key, this.keys[index])) {
                return index;
            }
            next = entry & this.mask;
        }
        return -1;
    }

    @Override
    public int size() {
        Map<K, V> delegate = delegateMap();
        return delegate != null ? delegate.size() : this.size;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        Map<K, V> delegate = delegateMap();
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public V get(@NullableDecl Object key) {
        Map<K, V> delegate = delegateMap();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        return index == -1 ? null : (V) this.values[index];
    }

    @Override
    public V put(@NullableDecl K key, @NullableDecl V value) {
        if (this.table == null) {
            allocArrays();
        }
        Map<K, V> delegate = delegateMap();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int index = indexOf(key);
        if (index != -1) {
            V old = (V) this.values[index];
            this.values[index] = value;
            return old;
        }
        int newIndex = this.size;
        // A slot holds an entry index plus one, which must fit in the mask bits.
        if (newIndex + 1 > this.mask) {
            resizeTable((this.mask + 1) * 2);
        }
        int hash = HashUtil.hash(key);
        int bucket = hash & this.mask;
        int head = CompactHashing.tableGet(this.table, bucket);
        int chainLength = 0;
        for (int next = head; next != 0; next = this.entries[next - 1] & this.mask) {
            chainLength++;
        }
        if (chainLength >= MAX_HASH_BUCKET_LENGTH) {
            return convertToDelegate().put(key, value);
        }
        ensureCapacity(newIndex + 1);
        this.entries[newIndex] = CompactHashing.maskBits(hash, head, this.mask);
        this.keys[newIndex] = key;
        this.values[newIndex] = value;
        CompactHashing.tableSet(this.table, bucket, newIndex + 1);
        this.size = newIndex + 1;
        this.modCount++;
        return null;
    }

    private void ensureCapacity(int minCapacity) {
        int capacity = this.entries.length;
        if (minCapacity > capacity) {
            int newCapacity = Math.max(minCapacity, CompactHashing.nextCapacity(capacity));
            this.entries = java.util.Arrays.copyOf(this.entries, newCapacity);
            this.keys = java.util.Arrays.copyOf(this.keys, newCapacity);
            this.values = java.util.Arrays.copyOf(this.values, newCapacity);
        }
    }

    private void resizeTable(int buckets) {
        Object newTable = CompactHashing.createTable(buckets);
        int newMask = buckets - 1;
        for (int i = 0; i < this.size; i++) {
            int hash = HashUtil.hash(this.keys[i]);
            int bucket = hash & newMask;
            this.entries[i] = CompactHashing.maskBits(hash, CompactHashing.tableGet(newTable, bucket), newMask);
            CompactHashing.tableSet(newTable, bucket, i + 1);
        }
        this.table = newTable;
        this.mask = newMask;
    }

    private Map<K, V> convertToDelegate() {
        Map<K, V> delegate = new LinkedHashMap<>(Math.max(16, this.size * 2));
        for (int i = 0; i < this.size; i++) {
            delegate.put((K) this.keys[i], (V) this.values[i]);
        }
        this.table = delegate;
        this.entries = null;
        this.keys = null;
        this.values = null;
        this.size = 0;
        this.modCount++;
        return delegate;
    }

    /** Removes the key and returns its value, or NOT_FOUND when the key is absent. */
    final Object removeKey(@NullableDecl Object key) {
        if (this.table == null) {
            return NOT_FOUND;
        }
        Map<K, V> delegate = delegateMap();
        if (delegate != null) {
            return delegate.containsKey(key) ? delegate.remove(key) : NOT_FOUND;
        }
        int index = CompactHashing.findEntry(key, null, this.mask, this.table, this.entries, this.keys, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object old = this.values[index];
        moveLastEntry(index);
        this.size--;
        this.modCount++;
        return old;
    }

    /** Fills the freed slot dst with the last entry and points its bucket chain at the new slot. */
    private void moveLastEntry(int dst) {
        int last = this.size - 1;
        if (dst < last) {
            this.keys[dst] = this.keys[last];
            this.values[dst] = this.values[last];
            this.entries[dst] = this.entries[last];
            int bucket = HashUtil.hash(this.keys[dst]) & this.mask;
            int next = CompactHashing.tableGet(this.table, bucket);
            if (next == last + 1) {
                CompactHashing.tableSet(this.table, bucket, dst + 1);
            } else {
                int index;
                do {
                    index = next - 1;
                    next = this.entries[index] & this.mask;
                } while (next != last + 1);
                this.entries[index] = CompactHashing.maskBits(this.entries[index], dst + 1, this.mask);
            }
        }
        this.keys[last] = null;
        this.values[last] = null;
        this.entries[last] = 0;
    }

    @Override
    public V remove(@NullableDecl Object key) {
        Object old = removeKey(key);
        return old == NOT_FOUND ? null : (V) old;
    }

    @Override
    public void clear() {
        this.table = null;
        this.entries = null;
        this.keys = null;
        this.values = null;
        this.size = 0;
        this.modCount++;
    }

    @Override
    public Set<K> keySet() {
        return new MapKeySet(this);
    }

    final Iterator<K> keyIterator() {
        Map<K, V> delegate = delegateMap();
        if (delegate != null) {
            return delegate.keySet().iterator();
        }
        return new Itr<K>() {
            @Override
            K output(int index) {
                return (K) keys[index];
            }
        };
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Map<K, V> delegate = delegateMap();
        if (delegate != null) {
            return delegate.entrySet();
        }
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public int size() {
                return CompactMap.this.size();
            }

            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Itr<Map.Entry<K, V>>() {
                    @Override
                    Map.Entry<K, V> output(int index) {
                        return new Entry((K) keys[index]);
                    }
                };
            }
        };
    }

    /** An entry that reads and writes its value through the map by key. */
    private final class Entry implements Map.Entry<K, V> {
        private final K key;

        Entry(K key) {
            this.key = key;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return get(this.key);
        }

        @Override
        public V setValue(V value) {
            return put(this.key, value);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            return ObjectUtil.areEqual(this.key, other.getKey()) && ObjectUtil.areEqual(getValue(), other.getValue());
        }

        @Override
        public int hashCode() {
            V value = getValue();
            return (this.key == null ? 0 : this.key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return this.key + "=" + getValue();
        }
    }

    /** Walks the slots in order; after a remove the moved last entry is visited from the same slot. */
    private abstract class Itr<T> implements Iterator<T> {
        private int expectedModCount = modCount;
        private int current;
        private int lastReturned = -1;

        abstract T output(int index);

        @Override
        public boolean hasNext() {
            return this.current < size;
        }

        @Override
        public T next() {
            if (modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.lastReturned = this.current++;
            return output(this.lastReturned);
        }

        @Override
        public void remove() {
            if (modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            if (this.lastReturned < 0) {
                throw new IllegalStateException();
            }
            removeKey(keys[this.lastReturned]);
            this.expectedModCount = modCount;
            this.current = this.lastReturned;
            this.lastReturned = -1;
        }
    }
}
