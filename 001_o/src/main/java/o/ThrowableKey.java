package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A key of {@link SuppressedExceptionsCache}: the throwable itself by identity, held weakly so the
 * cache does not keep it alive; once collected the key lands on the cache's queue and is dropped.
 */
final class ThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    ThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        if (throwable == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.hash = System.identityHashCode(throwable);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ThrowableKey other = (ThrowableKey) obj;
        return hash == other.hash && get() == other.get();
    }
}
