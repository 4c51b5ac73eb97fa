package o;

import androidx.collection.LruCache;

/** Loaded typefaces by key; past its size the least recently used one is dropped (androidx collection's LruCache). */
class TypefaceCache<K, V> extends LruCache<K, V> {
    TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
