package app;

/**
 * The head a concurrent hash map puts in a bin whose chain it keeps as a tree (the library's tree
 * bin): its hash is -2 and {@link #first} starts the list of the bin's {@link TreeHashNode}s.
 */
final class TreeBinNode extends EntryNode {
    volatile TreeHashNode first;

    TreeBinNode(TreeHashNode first) {
        super(-2, null, null, null);
        this.first = first;
    }

    /** Walks the bin's nodes in list order. */
    @Override
    EntryNode findNode(int hash, Object key) {
        for (EntryNode node = first; key != null && node != null; node = node.next) {
            Object nodeKey;
            if (node.hash == hash && ((nodeKey = node.key) == key || key.equals(nodeKey))) {
                return node;
            }
        }
        return null;
    }
}
