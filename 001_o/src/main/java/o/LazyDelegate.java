/*
 * Wraps an ElementSpliterator that is obtained from an OpenSDK source only when first needed.
 * Every public method, and toString, runs the same null check before using the delegate, so
 * whichever call comes first triggers the fetch. After that the stored delegate is reused. The
 * typed to… methods return the delegate's trySplit result cast to a narrower spliterator type.
 * unwrap exposes the resolved delegate within the package.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Comparator;

// Resolves the traverser from its source on first use and forwards every call to it.
class LazyDelegate implements ElementSpliterator
{
    /**
     * Null until the first call; set once source.get() returns a non-null value.
     */
    private ElementSpliterator delegate;
    /**
     * Queried at most once per successful resolution. If get() returns null, the next line throws
     * NullPointerException and a later call queries the source again.
     */
    private final OpenSDK source;
    
    @Override
    public final int characteristics() {
        if (this.delegate == null) {
            // If source returns something other than an ElementSpliterator, this cast throws
            // ClassCastException.
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate.characteristics();
    }
    
    @Override
    public final long estimateSize() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate.estimateSize();
    }
    
    @Override
    public final void forEachRemaining(final CompatConsumer consumer) {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        this.delegate.forEachRemaining(consumer);
    }
    
    @Override
    public final Comparator getComparator() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate.getComparator();
    }
    
    @Override
    public final long getExactSizeIfKnown() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate.getExactSizeIfKnown();
    }
    
    @Override
    public final boolean hasCharacteristics(final int n) {
        // Requires every bit of n to be set. With characteristics 0x50, n = 0x10 gives true, while
        // n = 0x11 gives 0x10 != 0x11, so false.
        return (this.characteristics() & n) == n;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName());
        sb.append("[");
        // Even printing forces resolution, so toString can trigger the source.
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        sb.append(this.delegate);
        sb.append("]");
        return sb.toString();
    }
    
    @Override
    public final boolean tryAdvance(final CompatConsumer consumer) {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate.tryAdvance(consumer);
    }
    
    /**
     * The same pattern as the other to… methods: a null trySplit result passes the cast as null,
     * and a split of any other type throws ClassCastException.
     */
    public final IntSpliterator toAmsLog() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return (IntSpliterator)this.delegate.trySplit();
    }
    
    public final LongSpliterator toLongTraverser() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return (LongSpliterator)this.delegate.trySplit();
    }
    
    @Override
    public final ElementSpliterator trySplit() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate.trySplit();
    }
    
    public final PackageNamesContainer toPackageNamesContainer() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return (PackageNamesContainer)this.delegate.trySplit();
    }
    
    LazyDelegate(final OpenSDK source) {
        this.source = source;
    }
    
    /**
     * Package-private access to the resolved delegate, fetching it first if needed.
     */
    final ElementSpliterator unwrap() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return this.delegate;
    }
    
    public final PrimitiveSpliterator toSeAmsLog() {
        if (this.delegate == null) {
            this.delegate = (ElementSpliterator)this.source.get();
        }
        return (PrimitiveSpliterator)this.delegate.trySplit();
    }
}
