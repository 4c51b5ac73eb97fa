/*
 * Exposes WhiteListFlags through a ValueSupplier. A single shared instance, built in the static
 * initializer, backs the static isEnabled and isActive checks, which read their flags from it.
 */
package o;

public final class PackageSignatureWhiteList implements ValueSupplier
{
    private final ValueSupplier<WhiteListFlags> delegate;
    private static PackageSignatureWhiteList INSTANCE;
    
    private PackageSignatureWhiteList(final ValueSupplier<WhiteListFlags> supplier) {
        this.delegate = SupplierUtils.cache(supplier);
    }
    
    public PackageSignatureWhiteList() {
        // The public constructor always uses a DefaultWhiteListFlags wrapped as a constant
        // supplier.
        this(SupplierUtils.constant(new DefaultWhiteListFlags()));
    }
    
    @Override
    public final Object get() {
        return this.delegate.get();
    }
    
    public static boolean isEnabled() {
        // Depends on the static initializer having set INSTANCE.
        return ((WhiteListFlags)PackageSignatureWhiteList.INSTANCE.get()).isEnabled();
    }
    
    public static boolean isActive() {
        return ((WhiteListFlags)PackageSignatureWhiteList.INSTANCE.get()).isActive();
    }
    
    static {
        PackageSignatureWhiteList.INSTANCE = new PackageSignatureWhiteList();
    }
}
