/*
 * Mutable key-value entry with previous and next links to LinkedNode neighbours.
 */
package core;

final class KeyValueEntry<K, V> {
    public K key;
    public LinkedNode next;
    public V value;
    public LinkedNode previous;
}
