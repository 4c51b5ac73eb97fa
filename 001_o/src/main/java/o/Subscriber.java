package o;

/**
 * A stage of the bundled stream library's pipeline that receives elements (its sink) under
 * subscriber names: {@link #request} is told the number of elements before they come,
 * {@link #dispose} after the last, and {@link #isDisposed} says the stage wants no more. As a
 * {@link ChainLink} the pipeline drives it through those names.
 */
interface Subscriber extends Sink, ChainLink {
    void request(long n);

    void onNext(int item);

    void onNext(long item);

    void onNext(double item);

    void dispose();

    boolean isDisposed();

    @Override
    default void begin(long size) {
        request(size);
    }

    @Override
    default void end() {
        dispose();
    }

    @Override
    default void accept(int value) {
        onNext(value);
    }

    @Override
    default void accept(long value) {
        onNext(value);
    }

    @Override
    default void accept(double value) {
        onNext(value);
    }

    @Override
    default void accept(Object value) {
        onNext(value);
    }

    @Override
    default boolean markFlag() {
        return isDisposed();
    }
}
