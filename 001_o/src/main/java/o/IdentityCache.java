/*
 * A fixed-size hash map that looks up keys by object identity rather than equals. get and put pick
 * a bucket from System.identityHashCode masked to the table size, and walk that bucket's chain of
 * Entry nodes. findClass ignores hashing and scans every bucket for a Class key with a given name.
 * The table never grows, so chains lengthen as more keys are added.
 */
package o;

// Buckets compare keys by identity; the size must be a power of two.
public class IdentityCache<K, V>
{
    /**
     * Equal to size minus one, so the & on an identity hash keeps its low bits. For the default
     * 8192 the mask is 0x1FFF, and hash 0x12345 lands in bucket 0x345 (837).
     */
    private final int mask;
    private final Entry<K, V>[] table;
    
    public IdentityCache() {
        // 8192 is a power of two, as the masking requires.
        this(8192);
    }
    
    public IdentityCache(int n) {
        this.mask = n - 1;
        this.table = (Entry<K, V>[])new Entry[n];
    }
    
    /**
     * Returns null both when the key is absent and when it was stored with a null value. A null
     * key hashes to 0 and matches a stored null key.
     */
    public final V get(final K k) {
        for (Entry<K, V> entry = this.table[System.identityHashCode(k) & this.mask]; entry != null; entry = entry.next) {
            if (k == entry.key) {
                return entry.value;
            }
        }
        return null;
    }
    
    /**
     * Linear scan of all buckets in index order, returning the first Class key whose getName
     * equals s, or null if none matches.
     */
    public final Class findClass(final String s) {
        int n = 0;
        while (true) {
            final Entry<K, V>[] table = this.table;
            if (n >= table.length) {
                return null;
            }
            final Entry<K, V> entry = table[n];
            if (entry != null) {
                for (Entry<K, V> entry2 = entry; entry2 != null; entry2 = entry2.next) {
                    final K key = entry2.key;
                    if (key instanceof Class) {
                        final Class clazz = (Class)key;
                        if (clazz.getName().equals(s)) {
                            return clazz;
                        }
                    }
                }
            }
            ++n;
        }
    }
    
    /**
     * Returns true when an existing identical key had its value replaced, and false when a new
     * entry was inserted.
     */
    public final boolean put(final K k, final V value) {
        final int n = System.identityHashCode(k) & this.mask;
        for (Entry<K, V> entry = this.table[n]; entry != null; entry = entry.next) {
            if (k == entry.key) {
                entry.value = value;
                return true;
            }
        }
        // The new entry is prepended, so it becomes the head of the chain and links to the old
        // head.
        this.table[n] = new Entry<K, V>(k, value, this.table[n]);
        return false;
    }
    
    public static final class Entry<K, V>
    {
        public final K key;
        public final Entry<K, V> next;
        public V value;
        
        public Entry(final K key, final V value, final Entry<K, V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}
