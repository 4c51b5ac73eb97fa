/*
 * Feature flag that is always available and is enabled only when the boolean config flag
 * "measurement.ga.ga_app_id" is true, default false.
 */
package o;

public final class GaAppIdFlag implements FeatureFlag {
    private static final ConfigFlag<Boolean> flag = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.ga.ga_app_id", false);

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
