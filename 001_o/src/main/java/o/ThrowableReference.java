/*
 * Weak reference to a Throwable whose equality and hash follow the referent's identity, so it can
 * serve as a set or map key.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

final class ThrowableReference extends WeakReference<Throwable> {
    private final int hash;

    public ThrowableReference(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        // Runs after super, so a null referent throws here.
        Objects.requireNonNull(th, "The referent cannot be null");
        // The hash is captured now so it stays stable after the referent is collected.
        this.hash = System.identityHashCode(th);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == getClass()) {
            if (this == obj) {
                return true;
            }
            ThrowableReference throwableReference = (ThrowableReference) obj;
            // Two cleared references with equal hashes compare equal, since both get() calls
            // return null.
            if (this.hash == throwableReference.hash && get() == throwableReference.get()) {
                return true;
            }
        }
        return false;
    }
}
