/*
 * isEnabled reads its boolean from the SingleFlagSource held by a static instance. That instance's
 * supplier is a constant SingleFlagSourceImpl wrapped by SupplierUtils.cached, so each call goes
 * through that one supplier.
 */
package o;

// Static access to a lazily supplied flag value.
public final class SingleFlag implements ValueSupplier {
    private static SingleFlag instance = new SingleFlag();
    private final ValueSupplier<SingleFlagSource> supplier;

    public static boolean isEnabled() {
        return ((SingleFlagSource) instance.get()).isEnabled();
    }

    private SingleFlag(ValueSupplier<SingleFlagSource> source) {
        this.supplier = SupplierUtils.cached(source);
    }

    public SingleFlag() {
        this(SupplierUtils.constant(new SingleFlagSourceImpl()));
    }

    @Override
    public final Object get() {
        return (SingleFlagSource) this.supplier.get();
    }
}
