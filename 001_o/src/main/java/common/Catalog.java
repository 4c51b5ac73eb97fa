package common;

/** A catalog of entries ordered by their sort key (see {@link EntrySortKeyComparator}). */
public final class Catalog {
    private Catalog() {
    }

    /** An entry of the catalog. */
    public interface Entry {
        String getSortKey();
    }
}
