/*
 * A registry that knows its parent registry and can add and look up elements as well as entries.
 */
package app;

public interface NestedRegistry extends Registry {
    @Override
    void addEntry(Entry entry);

    NestedRegistry getParent();

    void addElement(Element element);

    boolean hasElement(Element element);

    @Override
    boolean hasEntry(Entry entry);
}
