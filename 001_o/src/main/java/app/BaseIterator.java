package app;

import o.CACertificateInfo;

/**
 * The iterator base of the bundled concurrent hash map: walks the table like its
 * {@link TableTraverser}, {@link #next} already holding the node to be returned; removing takes
 * the last returned node's key out of the map ({@link CACertificateInfo}, which its entries write
 * into).
 */
class BaseIterator extends TableTraverser {
    final CACertificateInfo map;
    EntryNode currentNode;

    BaseIterator(EntryNode[] table, int size, int index, int limit, CACertificateInfo map) {
        super(table, size, index, limit);
        this.map = map;
        advance();
    }

    public final boolean hasNext() {
        return next != null;
    }

    public final boolean hasMoreElements() {
        return next != null;
    }

    public final void remove() {
        EntryNode node = currentNode;
        if (node == null) {
            throw new IllegalStateException();
        }
        currentNode = null;
        map.remove(node.key);
    }
}
