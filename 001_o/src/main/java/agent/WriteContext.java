package agent;

/** Where the writer stands: the value being written, under which field, inside which parent. */
public final class WriteContext {
    public final WriteContext parent;
    public final Object object;
    public final Object fieldName;

    public WriteContext(WriteContext parent, Object object, Object fieldName) {
        this.parent = parent;
        this.object = object;
        this.fieldName = fieldName;
    }

    /** The path from the root, such as $.items[2]; a field name that is a number is an index. */
    @Override
    public String toString() {
        if (parent == null) {
            return "$";
        }
        return fieldName instanceof Integer ? parent + "[" + fieldName + "]" : parent + "." + fieldName;
    }
}
