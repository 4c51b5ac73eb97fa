package o;

import java.io.Serializable;

/**
 * Memoizing supplier for a serializable delegate: the first read() asks the delegate once, under a
 * lock, and every later read returns that value.
 */
final class getApplicationCacheSize<T> implements getAppSignaturesAllWhiteLists<T>, Serializable {
    private static final long serialVersionUID = 0;
    private final getAppSignaturesAllWhiteLists<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    getApplicationCacheSize(getAppSignaturesAllWhiteLists<T> delegate) {
        this.delegate = Internals.checkNotNull(delegate);
    }

    @Override
    public T read() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.read();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize(" + (this.initialized ? "<supplier that returned " + this.value + ">" : this.delegate) + ")";
    }
}
