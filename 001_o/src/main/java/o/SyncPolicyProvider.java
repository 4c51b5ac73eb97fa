/*
 * Supplies sync policy settings through a static instance built at class load from a
 * SyncPolicySettingsSource passed through SupplierUtils. read delegates to the wrapped supplier,
 * and isEnabled casts that result to SyncPolicySettings and returns the boolean from its own read.
 */
package o;

public final class SyncPolicyProvider implements ValueSupplier {

    private static SyncPolicyProvider instance = new SyncPolicyProvider();

    private final ValueSupplier<SyncPolicySettings> provider;


    private SyncPolicyProvider(ValueSupplier<SyncPolicySettings> supplier) {
        this.provider = SupplierUtils.wrap(supplier);
    }
    public SyncPolicyProvider() {

        this(SupplierUtils.of(
                new SyncPolicySettingsSource()
        ));
    }

    @Override
    public final Object read() {
        return this.provider.read();
    }

    public static boolean isEnabled() {
        SyncPolicySettings singleton = (SyncPolicySettings) instance.read();
        return singleton.read();
    }
}
