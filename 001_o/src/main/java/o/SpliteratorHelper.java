package o;

import app.CompatConsumer;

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
}
