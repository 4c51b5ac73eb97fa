/*
 * Three static boolean getters each delegate to the ToggleFlagSource obtained from the static
 * instance; that instance's supplier is SupplierUtils.cached over a constant ToggleFlagSourceImpl.
 */
package o;

// Static access to lazily supplied flag values.
public final class ToggleFlags implements ValueSupplier {
    private static ToggleFlags instance = new ToggleFlags();
    private final ValueSupplier<ToggleFlagSource> supplier;

    public static boolean flag1() {
        return ((ToggleFlagSource) instance.get()).flag1();
    }

    public static boolean flag2() {
        return ((ToggleFlagSource) instance.get()).flag2();
    }

    public static boolean flag3() {
        return ((ToggleFlagSource) instance.get()).flag3();
    }

    /**
     * The private constructor caches any supplier it is given; the public no-argument one builds
     * the static instance.
     */
    private ToggleFlags(ValueSupplier<ToggleFlagSource> source) {
        this.supplier = SupplierUtils.cached(source);
    }

    public ToggleFlags() {
        this(SupplierUtils.constant(new ToggleFlagSourceImpl()));
    }

    @Override
    public final Object get() {
        return (ToggleFlagSource) this.supplier.get();
    }
}
