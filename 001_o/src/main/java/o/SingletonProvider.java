/*
 * Gives a process-wide flag check: a static instance supplies default FlagValues, and isEnabled
 * reads the flag through it.
 */
package o;

public final class SingletonProvider implements ValueSupplier {
    private static SingletonProvider instance = new SingletonProvider();
    private final ValueSupplier<FlagValues> provider;

    private SingletonProvider(ValueSupplier<FlagValues> supplier) {
        this.provider = SupplierUtils.wrap(supplier);
    }

    public SingletonProvider() {
        this(SupplierUtils.of(new DefaultFlagValues()));
    }

    public static boolean isEnabled() {
        // Each call asks the shared instance's provider again rather than keeping a result.
        return ((FlagValues) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FlagValues) this.provider.get();
    }
}
