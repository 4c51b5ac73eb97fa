/*
 * A node in a singly linked hash bucket that holds a key, a value, the cached hash and a link to
 * the next node. value and next are volatile, so other threads see updates without locking.
 * findNode walks the chain from this node. Through Map.Entry the node is read-only, because
 * setValue throws.
 */
package app;

import java.util.Map;

class EntryNode implements Map.Entry {
    final Object key;
    volatile Object value;
    final int hash;
    volatile EntryNode next;
    EntryNode(int hash, Object key, Object value, EntryNode next) {
        this.hash = hash;
        this.key = key;
        this.value = value;
        this.next = next;
    }
    EntryNode findNode(int hash, Object key) {
        EntryNode node = this;
        do {
            Object nodeKey;
            // The cheap hash test comes first, then reference identity, then equals on the search
            // key.
            if (node.hash == hash && ((nodeKey = node.key) == key || (nodeKey != null && key.equals(nodeKey)))) {
                return node;
            }
            node = node.next;
        } while (node != null);
        return null;
    }
    public final Object getKey() {
        return this.key;
    }
    public final Object getValue() {
        return this.value;
    }
    public final int hashCode() {
        // Uses the Map.Entry rule of key hash XOR value hash, so both key and value must be
        // non-null here.
        return this.key.hashCode() ^ this.value.hashCode();
    }
    public final String toString() {
        return "" + this.key + "=" + this.value;
    }
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
    public final boolean equals(Object o) {
        Object own;
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            if (key != null) {
                Object value = entry.getValue();
                // An entry with a null key or null value never equals this node.
                if (value != null && (key == (own = this.key) || key.equals(own))
                        && (value == (own = this.value) || value.equals(own))) {
                    return true;
                }
            }
        }
        return false;
    }
}
