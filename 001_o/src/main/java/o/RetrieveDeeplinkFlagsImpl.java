/*
 * Reads one boolean config flag, built once at class initialization from a package-scoped config
 * URI, with true passed to createFlag alongside the flag name.
 */
package o;

public final class RetrieveDeeplinkFlagsImpl implements RetrieveDeeplinkFlags
{
    private static final ConfigFlag<Boolean> RETRIEVE_DEEPLINK_FLAG;
    
    @Override
    public final boolean retrieveDeeplinkFromBow() {
        return RetrieveDeeplinkFlagsImpl.RETRIEVE_DEEPLINK_FLAG.get().booleanValue();
    }
    
    static {
        RETRIEVE_DEEPLINK_FLAG = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }
}
