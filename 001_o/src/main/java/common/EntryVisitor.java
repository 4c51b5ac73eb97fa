package common;

/** Visits the key/value pairs of a {@link Multimap}; a key without values is visited once with null. */
interface EntryVisitor {
    void visit(String key, Object value);
}
