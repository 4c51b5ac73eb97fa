package o;

/**
 * The end of a pipeline that runs an action on each element and gives no result (the bundled
 * stream library's for-each operation); {@link #ordered} says whether the elements must come in
 * their order.
 */
abstract class ForEachOperation implements ChainLink {
    final boolean ordered;

    ForEachOperation(boolean ordered) {
        this.ordered = ordered;
    }

    public abstract void accept(Object value);

    /** A for-each gives no result. */
    public Object get() {
        return null;
    }
}
