/*
 * Marks the head of a linked list: read always reports false, and removing the head throws
 * IllegalStateException.
 */
package o;

@ClassMetadata
public class ListHead extends LinkedListNode {
    @Override // o.LinkedListNode
    public final boolean read() {
        return false;
    }

    @Override // o.LinkedListNode
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
