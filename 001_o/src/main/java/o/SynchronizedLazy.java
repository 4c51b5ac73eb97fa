/*
 * Computes a value on first access and caches it, using double-checked locking so concurrent
 * readers run the initializer at most once.
 */
package o;

import java.io.Serializable;

@ClassMetadata
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    private Initializer<? extends T> initializer;
    /**
     * Holds Uninitialized.INSTANCE until computed, so a null result is cached too; volatile lets
     * the unlocked read see a fully written value.
     */
    private volatile Object value;
    private final Object lock;

    public SynchronizedLazy(Initializer initializer) {
        this(initializer, (Object) null);
    }

    private SynchronizedLazy(Initializer<? extends T> initializer, Object lock) {
        Preconditions.checkParameterNotNull(initializer, "initializer");
        this.initializer = initializer;
        this.value = Uninitialized.INSTANCE;
        // The public constructor passes null, so the lock is this object.
        this.lock = lock == null ? this : lock;
    }

    @Override
    public final T getValue() {
        Object cached = this.value;
        if (cached != Uninitialized.INSTANCE) {
            return (T) cached;
        } else {
            // Checked again under the lock so the initializer runs only once
            synchronized (this.lock) {
                Object current = this.value;
                if (current == Uninitialized.INSTANCE) {
                    Initializer<? extends T> pending = this.initializer;
                    Preconditions.checkNotNull(pending);
                    this.value = pending.invoke();
                    current = this.value;
                    // Dropping the initializer after use releases it and anything it holds.
                    this.initializer = null;
                }

                return (T) current;
            }
        }
    }

    @Override
    public final String toString() {
        boolean initialized = this.value != Uninitialized.INSTANCE;
        // Does not trigger initialization.
        return initialized ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serializes the computed value as SerializedLazy, so writing an uninitialized instance runs
     * the initializer first.
     */
    private final Object writeReplace() {
        return new SerializedLazy<>(this.getValue());
    }
}
