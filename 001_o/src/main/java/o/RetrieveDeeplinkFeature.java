/*
 * Holds one static instance, created at class initialization, whose supplier wraps
 * RetrieveDeeplinkFlagsImpl through Providers.memoize; isRetrieveDeeplinkEnabled reads the flag
 * through that instance.
 */
package o;

public final class RetrieveDeeplinkFeature implements ValueSupplier
{
    private static RetrieveDeeplinkFeature INSTANCE;
    private final ValueSupplier<RetrieveDeeplinkFlags> supplier;
    
    public static boolean isRetrieveDeeplinkEnabled() {
        // INSTANCE is assigned in the static block, so it is set before this static method can
        // run.
        return ((RetrieveDeeplinkFlags)RetrieveDeeplinkFeature.INSTANCE.get()).retrieveDeeplinkFromBow();
    }
    
    private RetrieveDeeplinkFeature(final ValueSupplier<RetrieveDeeplinkFlags> web) {
        this.supplier = Providers.memoize(web);
    }
    
    public RetrieveDeeplinkFeature() {
        this(Providers.ofInstance(new RetrieveDeeplinkFlagsImpl()));
    }
    
    @Override
    public final Object get() {
        return (RetrieveDeeplinkFlags)this.supplier.get();
    }
    
    static {
        RetrieveDeeplinkFeature.INSTANCE = new RetrieveDeeplinkFeature();
    }
}
