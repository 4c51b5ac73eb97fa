package o;

import app.IntSink;

/** A source of int values (the bundled stream library's int spliterator). */
public interface IntSpliterator extends PrimitiveSpliterator {
    boolean tryAdvance(IntSink action);

    default void forEachRemaining(IntSink action) {
        while (tryAdvance(action)) {
            // each call hands on one value
        }
    }

    IntSpliterator trySplitInt();
}
