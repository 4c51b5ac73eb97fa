/*
 * Walks the nodes of a hash table one at a time through advance, which returns null once the walk
 * is over. It scans base slots from baseIndex up to baseLimit and follows each bin's next chain.
 * When a bin holds a forwarding node, it descends into that node's newer table and saves where to
 * resume on a stack of TraversalStack entries. next keeps the last node returned, so each call
 * starts from it.
 */
package app;

class TableTraverser {
    /**
     * Saved positions in enclosing tables, innermost first. It is empty while reading the base
     * table.
     */
    private TraversalStack stack;
    /**
     * Popped entries kept for reuse, so repeated descents need no new entries.
     */
    private TraversalStack spare;
    EntryNode[] table;
    final int baseSize;
    private int index;
    /**
     * Moves only forward, and the walk ends once it reaches baseLimit.
     */
    int baseIndex;
    int baseLimit;
    EntryNode next;

    TableTraverser(EntryNode[] table, int baseSize, int index, int baseLimit) {
        this.table = table;
        this.baseSize = baseSize;
        this.index = index;
        this.baseIndex = index;
        this.baseLimit = baseLimit;
        this.next = null;
    }

    /**
     * The previous node's chain is tried first. New bins are read only after that chain runs out.
     */
    final EntryNode advance() {
        EntryNode node = this.next;
        if (node != null) {
            node = node.next;
        }
        while (node == null) {
            if (this.baseIndex < this.baseLimit) {
                EntryNode[] nodes = this.table;
                if (nodes != null) {
                    int length = nodes.length;
                    int current = this.index;
                    // An index outside the current table falls through to the null return and ends
                    // the walk.
                    if (length > current && current >= 0) {
                        node = CACertificateInfo.entryAt(nodes, current);
                        // A negative hash marks a special bin. It may be a forwarding node, a tree
                        // bin whose list starts at first, or any other kind, which yields no node.
                        if (node != null && node.hash < 0) {
                            if (node instanceof UniversalCredentialManager) {
                                // Descend into the forwarded table and remember where to resume
                                this.table = ((UniversalCredentialManager) node).nextTable;
                                // A spare entry is reused when one exists. Its saved length and
                                // index let the walk come back to this slot.
                                TraversalStack entry = this.spare;
                                if (entry != null) {
                                    this.spare = entry.next;
                                } else {
                                    entry = new TraversalStack();
                                }
                                entry.table = nodes;
                                entry.length = length;
                                entry.index = current;
                                entry.next = this.stack;
                                this.stack = entry;
                                node = null;
                                continue;
                            }
                            if (node instanceof TreeBinNode) {
                                node = ((TreeBinNode) node).first;
                            } else {
                                node = null;
                            }
                        }
                        // The index is advanced even when a node was found, so the next call
                        // starts past this bin. The set node then ends the outer loop.
                        if (this.stack != null) {
                            TraversalStack entry;
                            while (true) {
                                entry = this.stack;
                                if (entry == null) {
                                    break;
                                }
                                int position = this.index;
                                int entryLength = entry.length;
                                // Example with baseSize 16, where base slot 5 forwards to a 32-bin
                                // table: 5+16=21 is under 32, so bin 21 is read next. Then
                                // 21+16=37 pops the entry and restores index 5 in the 16-bin
                                // table. Since 5+16 is not under 16, index becomes baseIndex 6.
                                if ((this.index = position + entryLength) < length) {
                                    break;
                                }
                                this.index = entry.index;
                                this.table = entry.table;
                                entry.table = null;
                                TraversalStack nextEntry = entry.next;
                                entry.next = this.spare;
                                this.stack = nextEntry;
                                this.spare = entry;
                                length = entryLength;
                            }
                            if (entry == null && (this.index += this.baseSize) >= length) {
                                this.index = ++this.baseIndex;
                            }
                            continue;
                        }
                        // Without a stack, one base slot covers bins index, index+baseSize, and so
                        // on, until the table length is reached.
                        if ((this.index = current + this.baseSize) >= length) {
                            this.index = ++this.baseIndex;
                        }
                        continue;
                    }
                }
            }
            this.next = null;
            return null;
        }
        this.next = node;
        return node;
    }
}
