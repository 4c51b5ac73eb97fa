/*
 * Gives process-wide access to one FeatureFlags object through a static holder whose supplier is
 * memoized, so the static helpers all read flags from the same cached value.
 */
package app;

public final class FeatureFlagsHolder implements ValueSupplier<FeatureFlags> {
    /**
     * Built eagerly around a fresh FeatureFlagsImpl when the class loads.
     */
    private static FeatureFlagsHolder instance = new FeatureFlagsHolder();
    private final ValueSupplier<FeatureFlags> delegate;

    private FeatureFlagsHolder(ValueSupplier<FeatureFlags> supplier) {
        this.delegate = SupplierUtil.memoize(supplier);
    }

    public FeatureFlagsHolder() {
        this(SupplierUtil.ofInstance(new FeatureFlagsImpl()));
    }

    @Override // app.ValueSupplier
    public final FeatureFlags get() {
        return (FeatureFlags) this.delegate.get();
    }

    public static boolean isFirstEnabled() {
        return instance.get().firstFlag();
    }

    public static boolean isSecondEnabled() {
        return instance.get().secondFlag();
    }
}
