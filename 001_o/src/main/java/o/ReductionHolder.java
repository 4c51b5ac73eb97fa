package o;

/**
 * Holds a single value.
 */
abstract class ReductionHolder {
    /**
     * Read through write(). Subclasses in the package assign it.
     */
    Object read;

    public final Object write() {
        return read;
    }
}
