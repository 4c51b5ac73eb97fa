package internal;

/**
 * A small buffer of primitive values (the bundled stream library's primitive array buffer):
 * {@link #index} is how many it holds; {@link #forEachUpTo} hands the first ones to a consumer of
 * the buffer's kind.
 */
public abstract class PrimitiveBufferBase {
    protected int index;

    public void reset() {
        index = 0;
    }

    /** Gives the first {@code count} values to {@code sink}, a consumer of the buffer's kind. */
    public abstract void forEachUpTo(Object sink, long count);
}
