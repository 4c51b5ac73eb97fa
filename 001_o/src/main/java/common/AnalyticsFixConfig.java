/*
 * Exposes one boolean configuration flag through isEnabled, which unboxes the flag's current value
 * on every call; the flag is looked up by name under a package URI and defaults to false.
 */
package common;

import o.BooleanFlag;
import o.ConfigFlag;
import o.ConfigFlagFactory;
import o.ConfigUris;

public final class AnalyticsFixConfig implements BooleanFlag {
    private static final ConfigFlag<Boolean> updateWithAnalyticsFix = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.collection.service.update_with_analytics_fix", false);

    @Override
    public final boolean isEnabled() {
        return updateWithAnalyticsFix.get().booleanValue();
    }
}
