package o;

/**
 * Holds a single value.
 */
public abstract class ReductionHolder {
    /**
     * Read through write(). Subclasses assign it.
     */
    protected Object read;

    public final Object write() {
        return read;
    }
}
