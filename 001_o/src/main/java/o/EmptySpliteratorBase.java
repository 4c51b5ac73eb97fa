package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import app.IntSink;

/**
 * A source with no elements (the bundled stream library's empty spliterator): size 0, SIZED and
 * SUBSIZED, never split. Its static methods are what an int or double source does for a consumer of
 * objects: one that also takes the primitive gets it unboxed, any other gets it boxed.
 */
public abstract class EmptySpliteratorBase {
    public ElementSpliterator trySplit() {
        return null;
    }

    public long estimateSize() {
        return 0;
    }

    public int characteristics() {
        // SIZED | SUBSIZED
        return 16448;
    }

    public static boolean tryAdvanceBoxedInt(IntSpliterator spliterator, CompatConsumer consumer) {
        return spliterator.tryAdvance(consumer instanceof IntSink ? (IntSink) consumer : (IntSink) consumer::accept);
    }

    public static void forEachBoxedInt(IntSpliterator spliterator, CompatConsumer consumer) {
        spliterator.forEachRemaining(consumer instanceof IntSink ? (IntSink) consumer : (IntSink) consumer::accept);
    }

    static boolean tryAdvanceBoxedDouble(DoubleSpliterator spliterator, CompatConsumer consumer) {
        return spliterator.tryAdvance(consumer instanceof DoubleSink ? (DoubleSink) consumer : (DoubleSink) consumer::accept);
    }

    static void forEachBoxedDouble(DoubleSpliterator spliterator, CompatConsumer consumer) {
        spliterator.forEachRemaining(consumer instanceof DoubleSink ? (DoubleSink) consumer : (DoubleSink) consumer::accept);
    }
}
