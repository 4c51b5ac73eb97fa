/*
 * Each static getter reads one value from the MixedFlagSource returned by the shared instance,
 * whose supplier wraps a constant MixedFlagSourceImpl in SupplierUtils.cached; three getters
 * return booleans and flag4 returns a long.
 */
package o;

// Static access to lazily supplied flag values.
public final class MixedFlags implements ValueSupplier {
    /**
     * Created during class initialization, so the first static call also builds the source.
     */
    private static MixedFlags instance = new MixedFlags();
    private final ValueSupplier<MixedFlagSource> supplier;

    public static boolean flag1() {
        return ((MixedFlagSource) instance.get()).flag1();
    }

    public static boolean flag2() {
        return ((MixedFlagSource) instance.get()).flag2();
    }

    public static boolean flag3() {
        return ((MixedFlagSource) instance.get()).flag3();
    }

    public static long flag4() {
        return ((MixedFlagSource) instance.get()).flag4();
    }

    private MixedFlags(ValueSupplier<MixedFlagSource> source) {
        this.supplier = SupplierUtils.cached(source);
    }

    public MixedFlags() {
        this(SupplierUtils.constant(new MixedFlagSourceImpl()));
    }

    @Override
    public final Object get() {
        return (MixedFlagSource) this.supplier.get();
    }
}
