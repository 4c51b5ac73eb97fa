package o;

import app.ElementSpliterator;

/**
 * A source of long values (the bundled stream library's long spliterator): hands them to a
 * {@link LongAcceptor} unboxed; given an object consumer, {@link SpliteratorHelper} boxes them.
 */
public interface LongSpliterator extends PrimitiveSpliterator {
    boolean tryAdvance(LongAcceptor action);

    default void forEachRemaining(LongAcceptor action) {
        while (tryAdvance(action)) {
            // each call hands on one value
        }
    }

    @Override
    LongSpliterator trySplit();

    @Override
    default PrimitiveSpliterator trySplitPrimitive() {
        return trySplit();
    }
}
