package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The elements of another spliterator without repeats (the bundled stream library's distinct
 * spliterator): the parts it splits into share one concurrent map of the elements seen, in which a
 * null element stands as a marker object.
 */
final class DistinctSpliterator implements ElementSpliterator, CompatConsumer {
    private static final Object NULL_VALUE = new Object();

    private final ElementSpliterator source;
    private final ConcurrentHashMap seen;
    /** The element the source handed over last, until it is tested. */
    private Object current;

    DistinctSpliterator(ElementSpliterator source) {
        this(source, new ConcurrentHashMap());
    }

    private DistinctSpliterator(ElementSpliterator source, ConcurrentHashMap seen) {
        this.source = source;
        this.seen = seen;
    }

    @Override
    public void accept(Object element) {
        current = element;
    }

    private Object key(Object element) {
        return element != null ? element : NULL_VALUE;
    }

    @Override
    public boolean tryAdvance(CompatConsumer action) {
        while (source.tryAdvance(this)) {
            Object element = current;
            current = null;
            if (seen.putIfAbsent(key(element), Boolean.TRUE) == null) {
                action.accept(element);
                return true;
            }
        }
        return false;
    }

    @Override
    public void forEachRemaining(CompatConsumer action) {
        source.forEachRemaining(element -> {
            if (seen.putIfAbsent(key(element), Boolean.TRUE) == null) {
                action.accept(element);
            }
        });
    }

    @Override
    public ElementSpliterator trySplit() {
        ElementSpliterator prefix = source.trySplit();
        return prefix != null ? new DistinctSpliterator(prefix, seen) : null;
    }

    @Override
    public long estimateSize() {
        return source.estimateSize();
    }

    /** Repeats drop out, so the size is no longer known; the order is not kept either. */
    @Override
    public int characteristics() {
        // clears SIZED (64), SUBSIZED (16384), SORTED (4) and ORDERED (16); sets DISTINCT (1)
        return (source.characteristics() & ~(64 | 16384 | 4 | 16)) | 1;
    }

    @Override
    public Comparator getComparator() {
        return source.getComparator();
    }
}
