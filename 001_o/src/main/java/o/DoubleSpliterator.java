package o;

/** A source of double values (the bundled stream library's double spliterator). */
public interface DoubleSpliterator extends PrimitiveSpliterator {
    boolean tryAdvance(DoubleSink action);

    default void forEachRemaining(DoubleSink action) {
        while (tryAdvance(action)) {
            // each call hands on one value
        }
    }

    DoubleSpliterator trySplitDouble();
}
