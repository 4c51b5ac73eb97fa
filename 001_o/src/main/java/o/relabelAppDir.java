package o;

import java.util.Collection;
import java.util.Comparator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

/**
 * A spliterator over a collection's iterator (the library's iterator spliterator, as a sorted set's
 * {@code spliterator()} makes it in {@link SortedSetWrapper}): the iterator is taken at the first
 * traversal or split, and splits hand out batches of the elements.
 */
public class relabelAppDir<T> implements Spliterator<T> {
    private final Spliterator<T> spliterator;

    public relabelAppDir(Collection<? extends T> collection, int characteristics) {
        this.spliterator = Spliterators.spliterator(collection, characteristics);
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        return spliterator.tryAdvance(action);
    }

    @Override
    public void forEachRemaining(Consumer<? super T> action) {
        spliterator.forEachRemaining(action);
    }

    @Override
    public Spliterator<T> trySplit() {
        return spliterator.trySplit();
    }

    @Override
    public long estimateSize() {
        return spliterator.estimateSize();
    }

    @Override
    public int characteristics() {
        return spliterator.characteristics();
    }

    /** The order of a sorted source: null for natural order; a source that is not sorted has none. */
    public Comparator<? super T> read() {
        if (hasCharacteristics(Spliterator.SORTED)) {
            return null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Comparator<? super T> getComparator() {
        return read();
    }
}
