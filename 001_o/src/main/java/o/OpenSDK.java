package o;

/**
 * A supplier under the name the stream steps use (they call {@link #write()}); it is a
 * {@link ValueSupplier}, and write() hands on to its get().
 */
public interface OpenSDK extends ValueSupplier {
    default Object write() {
        return get();
    }
}
