/*
 * Exposes one boolean config flag, measurement.client.freeride_engagement_fix, created with the
 * value true under the measurement package's config. It always reports itself as defined.
 */
package o;

public final class EngagementFlagsImpl implements EngagementFlags {
    private static final ConfigFlag<Boolean> FREERIDE_ENGAGEMENT_FIX = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.client.freeride_engagement_fix", true);

    @Override
    public final boolean isFixEnabled() {
        return FREERIDE_ENGAGEMENT_FIX.get().booleanValue();
    }

    @Override
    public final boolean isDefined() {
        return true;
    }
}
