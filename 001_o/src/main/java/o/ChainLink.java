package o;

import app.CompatConsumer;

/**
 * A stage of the bundled stream library's pipeline that receives elements (the library's sink).
 * A stage of primitive values overrides the receive method of its kind
 * ({@link InternalPictureHelper} longs, {@link SecureChannelManager} doubles); the others refuse.
 */
public interface ChainLink extends CompatConsumer {
    /** Told before the elements come, with their number or -1 if unknown; nothing by default. */
    default void begin(long size) {
    }

    /** Told after the last element; nothing by default. */
    default void end() {
    }

    default void accept(int value) {
        throw new IllegalStateException("called wrong accept method");
    }

    /**
     * An element as an object: a stage of primitive values takes it unboxed; a stage of objects
     * overrides this.
     */
    default void accept(Object value) {
        if (value instanceof Long) {
            accept(((Long) value).longValue());
        } else if (value instanceof Double) {
            accept(((Double) value).doubleValue());
        } else if (value instanceof Integer) {
            accept(((Integer) value).intValue());
        } else {
            throw new IllegalStateException("called wrong accept method");
        }
    }

    default void accept(long value) {
        throw new IllegalStateException("called wrong accept method");
    }

    default void doFrame(double value) {
        throw new IllegalStateException("called wrong accept method");
    }

    /** A double stage under the stream library's other name for {@link #doFrame}. */
    default void accept(double value) {
        doFrame(value);
    }

    /** Whether this stage wants no more elements (a short-circuiting stage); no by default. */
    default boolean markFlag() {
        return false;
    }
}
