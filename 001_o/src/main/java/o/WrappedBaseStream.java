package o;

import app.ElementStream;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.stream.BaseStream;

/**
 * The stream library's {@link ElementStream} seen as a {@code java.util.stream.BaseStream}; each
 * operation that gives a stream gives it wrapped again.
 */
public final class WrappedBaseStream implements BaseStream {
    private final ElementStream delegate;

    public WrappedBaseStream(ElementStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }

    @Override
    public Spliterator spliterator() {
        return new WrappedSpliterator(delegate.spliterator());
    }

    @Override
    public boolean isParallel() {
        return delegate.isParallel();
    }

    @Override
    public BaseStream sequential() {
        return new WrappedBaseStream(delegate.sequential());
    }

    @Override
    public BaseStream parallel() {
        return new WrappedBaseStream(delegate.parallel());
    }

    @Override
    public BaseStream unordered() {
        return new WrappedBaseStream(delegate.unordered());
    }

    @Override
    public BaseStream onClose(Runnable closeHandler) {
        return new WrappedBaseStream(delegate.onClose(closeHandler));
    }

    @Override
    public void close() {
        delegate.close();
    }
}
