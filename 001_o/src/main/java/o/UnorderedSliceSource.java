package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Objects;

/**
 * The unordered slice spliterator of the bundled stream library over objects: its splits share
 * the permits of {@link LimitedSpliterator}, so that together they drop {@code skip} elements and
 * pass on at most {@code limit} more, whichever split meets them.
 */
final class UnorderedSliceSource extends LimitedSpliterator implements ElementSpliterator {
    private static final int CHUNK_SIZE = 128;
    private Object current;

    UnorderedSliceSource(ElementSpliterator source, long skip, long limit) {
        super(source, skip, limit);
    }

    private UnorderedSliceSource(ElementSpliterator source, UnorderedSliceSource parent) {
        super(source, parent);
    }

    @Override
    protected ElementSpliterator wrap(ElementSpliterator split) {
        return new UnorderedSliceSource(split, this);
    }

    @Override
    public boolean tryAdvance(CompatConsumer action) {
        Objects.requireNonNull(action);
        // An element pulled without a permit is dropped and the next one pulled.
        while (permitStatus() != NO_MORE) {
            if (!spliterator.tryAdvance(value -> current = value)) {
                return false;
            }
            if (acquirePermits(1) == 1) {
                Object value = current;
                current = null;
                action.accept(value);
                return true;
            }
        }
        return false;
    }

    @Override
    public void forEachRemaining(CompatConsumer action) {
        Objects.requireNonNull(action);
        Object[] buffer = null;
        int status;
        while ((status = permitStatus()) != NO_MORE) {
            if (status != MAYBE_MORE) {
                // No limit and the skip is done: the rest goes straight on.
                spliterator.forEachRemaining(action);
                return;
            }
            if (buffer == null) {
                buffer = new Object[CHUNK_SIZE];
            }
            // Buffers up to a chunk, then passes on as many as the permits allow.
            Object[] chunk = buffer;
            int[] count = {0};
            while (count[0] < CHUNK_SIZE && spliterator.tryAdvance(value -> chunk[count[0]++] = value)) {
                // each call buffers one element
            }
            if (count[0] == 0) {
                return;
            }
            long granted = acquirePermits(count[0]);
            for (int i = 0; i < granted; i++) {
                action.accept(chunk[i]);
            }
        }
    }
}
