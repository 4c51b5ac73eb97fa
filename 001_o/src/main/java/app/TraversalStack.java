package app;

/**
 * Where a table traversal left an older table when it went into a moved bin's newer table (the
 * library's table stack): the table, its length and the index to go on from, and the frame below.
 */
final class TraversalStack {
    int length;
    int index;
    EntryNode[] table;
    TraversalStack next;
}
