/*
 * Answers read, write and general access checks from one shared AccessFlags value. The static
 * instance passes a DefaultAccessFlags supplier through SupplierUtils.memoize. Each static check
 * casts the result of get() to AccessFlags and asks it.
 */
package o;

public final class UsbAccessGate implements ValueSupplier {
    private static UsbAccessGate instance = new UsbAccessGate();
    private final ValueSupplier<AccessFlags> delegate;

    public static boolean isReadAllowed() {
        return ((AccessFlags) instance.get()).isReadAllowed();
    }

    public static boolean isWriteAllowed() {
        return ((AccessFlags) instance.get()).isWriteAllowed();
    }

    public static boolean isAllowed() {
        return ((AccessFlags) instance.get()).isAllowed();
    }

    private UsbAccessGate(ValueSupplier<AccessFlags> supplier) {
        this.delegate = SupplierUtils.memoize(supplier);
    }

    public UsbAccessGate() {
        this(SupplierUtils.ofInstance(new DefaultAccessFlags()));
    }

    @Override
    public final Object get() {
        return (AccessFlags) this.delegate.get();
    }
}
