package o;

/**
 * A reduction's sink (the bundled stream library's accumulating sink): told {@link #reset} before
 * the elements, it folds each one into its partial result, which {@link #write()} gives and
 * {@link #write(ReductionStep)} merges with the result of another step of its kind (a parallel
 * split). As a {@link ChainLink} its begin, accept and end go to the step's own methods.
 */
public interface ReductionStep extends DownstreamStep, ChainLink {
    /** Starts a new result; the size hint is the number of elements or -1. */
    void reset(long size);

    void acceptLong(long value);

    void acceptDouble(double value);

    void read(int value);

    /** Told after the last element. */
    void finish();

    /** Whether the step wants no more elements. */
    boolean isCancelled();

    /** The result folded so far. */
    Object write();

    /** Folds the partial result of another step of the same kind into this one. */
    void write(ReductionStep other);

    @Override
    default void begin(long size) {
        reset(size);
    }

    @Override
    default void end() {
        finish();
    }

    @Override
    default void accept(int value) {
        read(value);
    }

    @Override
    default void accept(long value) {
        acceptLong(value);
    }

    @Override
    default void accept(double value) {
        acceptDouble(value);
    }

    @Override
    default void accept(Object value) {
        acceptObject(value);
    }

    @Override
    default boolean markFlag() {
        return isCancelled();
    }
}
