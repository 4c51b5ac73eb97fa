/*
 * Exposes one configuration flag read from the measurement package's config URI, and reports
 * itself as always available.
 */
package o;

public final class AppInfoFlagsImpl implements AppInfoFlags {

    /**
     * Built once when the class loads, with false passed to createFlag alongside the flag key.
     */
    private static final ConfigFlag<Boolean> enabled =
            new ConfigFlagFactory(
                            ConfigUris.forPackage(
                                    "com.google.android.gms.measurement"))
                    .createFlag("measurement.service.use_appinfo_modified", false);

    @Override
    public final boolean useAppInfoModified() {

        return enabled.get();
    }

    @Override
    public final boolean isAvailable() {

        return true;
    }
}
