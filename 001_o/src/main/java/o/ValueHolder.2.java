package o;

/**
 * Holds a single value.
 */
abstract class ValueHolder {
    /**
     * Read through get(). Subclasses in the package assign it.
     */
    Object value;

    public final Object get() {
        return value;
    }
}
