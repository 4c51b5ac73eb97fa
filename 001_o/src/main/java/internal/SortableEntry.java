package internal;

/** An entry ordered by its sort key (see {@link SortKeyComparator}). */
public class SortableEntry {
    public long sortKey;
}
