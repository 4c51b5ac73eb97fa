package app;

/**
 * The mark a resizing concurrent hash map leaves in a bin it has moved (the library's forwarding
 * node): its hash is -1 and lookups go on in {@link #nextTable}, the new table.
 */
final class UniversalCredentialManager extends EntryNode {
    final EntryNode[] nextTable;

    UniversalCredentialManager(EntryNode[] nextTable) {
        super(-1, null, null, null);
        this.nextTable = nextTable;
    }

    @Override
    EntryNode findNode(int hash, Object key) {
        EntryNode[] table = nextTable;
        while (key != null && table != null && table.length > 0) {
            EntryNode node = CACertificateInfo.entryAt(table, (table.length - 1) & hash);
            if (node == null) {
                return null;
            }
            if (node instanceof UniversalCredentialManager) {
                // moved again: look in the newer table
                table = ((UniversalCredentialManager) node).nextTable;
                continue;
            }
            return node.findNode(hash, key);
        }
        return null;
    }
}
