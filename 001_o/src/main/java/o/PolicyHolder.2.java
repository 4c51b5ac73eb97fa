/*
 * Static access point to a FeatureFlags object: one shared instance holds a provider built from a
 * FeatureFlagsImpl wrapped by SupplierUtils.memoize, and each static query fetches the flags
 * through read() and returns one boolean from them.
 */
package o;

public final class PolicyHolder implements ValueSupplier<FeatureFlags> {
    private static PolicyHolder instance = new PolicyHolder();
    private final ValueSupplier<FeatureFlags> provider;

    public static boolean isReadEnabled() {
        return instance.read().read();
    }

    public static boolean isWriteEnabled() {
        return instance.read().write();
    }

    public static boolean isEnabled() {
        return instance.read().enabled();
    }

    /**
     * Unlike the other accessors, this one is named write but returns the flags' allowed() value.
     */
    public static boolean write() {
        return instance.read().allowed();
    }

    public static boolean isSupported() {
        return instance.read().supported();
    }

    public static boolean isRequired() {
        return instance.read().required();
    }

    public static boolean isVisible() {
        return instance.read().visible();
    }

    private PolicyHolder(ValueSupplier<FeatureFlags> supplier) {
        this.provider = SupplierUtils.memoize(supplier);
    }

    public PolicyHolder() {
        this(SupplierUtils.ofInstance(new FeatureFlagsImpl()));
    }

    @Override
    public final FeatureFlags read() {
        return this.provider.read();
    }
}
