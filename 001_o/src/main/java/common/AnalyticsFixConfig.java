package common;

public final class AnalyticsFixConfig implements KnoxConfigurationType {
    /**
     * The flag is read on every isEnabled call; false is the default given to it.
     */
    private static final ConfigFlag<Boolean> updateWithAnalyticsFix = new FlagFactory(FlagSources.of("com.google.android.gms.measurement")).booleanFlag("measurement.collection.service.update_with_analytics_fix", false);

    @Override
    public final boolean isEnabled() {
        return updateWithAnalyticsFix.get().booleanValue();
    }
}
