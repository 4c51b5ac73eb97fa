package o;

import app.ConsumerWrapper;
import app.ElementSpliterator;
import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;

/** The stream library's {@link ElementSpliterator} seen as a {@code java.util.Spliterator}. */
public final class WrappedSpliterator implements Spliterator {
    private final ElementSpliterator delegate;

    public WrappedSpliterator(ElementSpliterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean tryAdvance(Consumer action) {
        return delegate.tryAdvance(ConsumerWrapper.wrap(action));
    }

    @Override
    public void forEachRemaining(Consumer action) {
        delegate.forEachRemaining(ConsumerWrapper.wrap(action));
    }

    /** The split-off part, wrapped too; null when the source does not split. */
    @Override
    public Spliterator trySplit() {
        ElementSpliterator prefix = delegate.trySplit();
        return prefix == null ? null : new WrappedSpliterator(prefix);
    }

    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public long getExactSizeIfKnown() {
        return delegate.getExactSizeIfKnown();
    }

    @Override
    public int characteristics() {
        return delegate.characteristics();
    }

    @Override
    public boolean hasCharacteristics(int flags) {
        return delegate.hasCharacteristics(flags);
    }

    @Override
    public Comparator getComparator() {
        return delegate.getComparator();
    }
}
