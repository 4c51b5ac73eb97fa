package app;

/** A registry of entries; {@link NestedRegistry} adds a parent and elements. */
public interface Registry {
    void addEntry(Entry entry);

    boolean hasEntry(Entry entry);

    /** An entry of a registry. */
    interface Entry {
    }

    /** An element of a nested registry. */
    interface Element {
    }
}
