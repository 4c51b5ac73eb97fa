package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import app.IntSink;

/**
 * What a {@link LongSpliterator} does for a consumer of objects (the bundled stream library's
 * default methods of its long spliterator): a consumer that also takes longs gets them unboxed,
 * any other gets each value boxed.
 */
final class SpliteratorHelper {
    private SpliteratorHelper() {
    }

    static boolean tryAdvance(LongSpliterator spliterator, CompatConsumer consumer) {
        if (consumer instanceof LongAcceptor) {
            return spliterator.tryAdvance((LongAcceptor) consumer);
        }
        return spliterator.tryAdvance((LongAcceptor) consumer::accept);
    }

    static void forEachRemaining(LongSpliterator spliterator, CompatConsumer consumer) {
        if (consumer instanceof LongAcceptor) {
            spliterator.forEachRemaining((LongAcceptor) consumer);
        } else {
            spliterator.forEachRemaining((LongAcceptor) consumer::accept);
        }
    }

    /**
     * One value of an int, long or double spliterator (or an element of any other) to a consumer
     * of its kind: an {@link IntSink}, {@link LongAcceptor}, {@link DoubleSink} or
     * {@link CompatConsumer}.
     */
    static boolean tryAdvanceValue(ElementSpliterator source, Object action) {
        if (source instanceof IntSpliterator) {
            return ((IntSpliterator) source).tryAdvance((IntSink) action);
        }
        if (source instanceof LongSpliterator) {
            return ((LongSpliterator) source).tryAdvance((LongAcceptor) action);
        }
        if (source instanceof DoubleSpliterator) {
            return ((DoubleSpliterator) source).tryAdvance((DoubleSink) action);
        }
        return source.tryAdvance((CompatConsumer) action);
    }

    /** All the remaining values of a spliterator to a consumer of its kind, as above. */
    static void forEachRemainingValue(ElementSpliterator source, Object action) {
        if (source instanceof IntSpliterator) {
            ((IntSpliterator) source).forEachRemaining((IntSink) action);
        } else if (source instanceof LongSpliterator) {
            ((LongSpliterator) source).forEachRemaining((LongAcceptor) action);
        } else if (source instanceof DoubleSpliterator) {
            ((DoubleSpliterator) source).forEachRemaining((DoubleSink) action);
        } else {
            source.forEachRemaining((CompatConsumer) action);
        }
    }
}
