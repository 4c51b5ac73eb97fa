package o;

import java.util.Comparator;

// Resolves the traverser from its source on first use and forwards every call to it.
class LazyDelegate implements Traverser
{
    /**
     * This stays null until the first call. Every method then fills it once from source and reuses
     * it afterwards.
     */
    private Traverser delegate;
    private final OpenSDK source;
    
    @Override
    public final int flags() {
        if (this.delegate == null) {
            // If source returns something other than a Traverser, this cast throws
            // ClassCastException.
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate.flags();
    }
    
    @Override
    public final long estimateSize() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate.estimateSize();
    }
    
    @Override
    public final void forEachRemaining(final ElementConsumer consumer) {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        this.delegate.forEachRemaining(consumer);
    }
    
    @Override
    public final Comparator comparator() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate.comparator();
    }
    
    @Override
    public final long knownSize() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate.knownSize();
    }
    
    @Override
    public final boolean hasFlags(final int n) {
        // True only when every bit of n is set in flags. For flags 0b0101, n 0b0100 gives true and
        // n 0b0110 gives false. An n of 0 is always true.
        return (this.flags() & n) == n;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName());
        sb.append("[");
        // Even printing forces source.get().
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        sb.append(this.delegate);
        sb.append("]");
        return sb.toString();
    }
    
    @Override
    public final boolean tryAdvance(final ElementConsumer consumer) {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate.tryAdvance(consumer);
    }
    
    /**
     * The split result is cast, so this throws ClassCastException if the delegate's split yields a
     * different traverser kind. The same holds for the other to* methods.
     */
    public final IntTraverser toAmsLog() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return (IntTraverser)this.delegate.split();
    }
    
    public final LongTraverser toLongTraverser() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return (LongTraverser)this.delegate.split();
    }
    
    @Override
    public final Traverser split() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate.split();
    }
    
    public final PackageNamesContainer toPackageNamesContainer() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return (PackageNamesContainer)this.delegate.split();
    }
    
    LazyDelegate(final OpenSDK source) {
        this.source = source;
    }
    
    /**
     * Returns the resolved delegate, resolving it first if needed.
     */
    final Traverser unwrap() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return this.delegate;
    }
    
    public final PrimitiveTraverser toSeAmsLog() {
        if (this.delegate == null) {
            this.delegate = (Traverser)this.source.get();
        }
        return (PrimitiveTraverser)this.delegate.split();
    }
}
