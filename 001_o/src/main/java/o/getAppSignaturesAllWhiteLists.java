package o;

/**
 * A supplier as the measurement flag holders name it: read() gives the value. It is a
 * {@link ValueSupplier} too, whose get() reads the same value.
 */
public interface getAppSignaturesAllWhiteLists<T> extends ValueSupplier<T> {
    T read();

    @Override
    default T get() {
        return read();
    }
}
