package collection;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The concurrent hash map that the callers create under this name.
 */
public class ConcurrentMapImpl<K, V> extends ConcurrentHashMap<K, V> {
}
