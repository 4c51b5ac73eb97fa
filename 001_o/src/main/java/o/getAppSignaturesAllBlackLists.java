package o;

/**
 * Memoizing supplier for a delegate that is not serializable: the first read() asks the delegate
 * once, under a lock, then drops the delegate so it can be collected.
 */
final class getAppSignaturesAllBlackLists<T> implements getAppSignaturesAllWhiteLists<T> {
    private volatile getAppSignaturesAllWhiteLists<T> delegate;
    private volatile boolean initialized;
    private T value;

    getAppSignaturesAllBlackLists(getAppSignaturesAllWhiteLists<T> delegate) {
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
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public String toString() {
        getAppSignaturesAllWhiteLists<T> d = this.delegate;
        return "Suppliers.memoize(" + (d == null ? "<supplier that returned " + this.value + ">" : d) + ")";
    }
}
