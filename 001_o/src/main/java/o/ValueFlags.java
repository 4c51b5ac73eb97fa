/*
 * Exposes thirty-three static getters, thirty returning long and three (flag3, flag4, flag32)
 * returning String, each reading one value from the ValueFlagSource that the static instance
 * supplies. The instance is built at class initialization from a constant ValueFlagSourceImpl
 * wrapped by SupplierUtils.cached, and get casts the supplier's result to ValueFlagSource. Callers
 * need no setup, since the first static call triggers that initialization.
 */
package o;

// Static access to lazily supplied flag values.
public final class ValueFlags implements ValueSupplier {
    /**
     * Assigned once during class initialization; every getter below dereferences it, and static
     * initialization sets it before any getter can run.
     */
    private static ValueFlags instance = new ValueFlags();
    private final ValueSupplier<ValueFlagSource> supplier;

    /**
     * Each getter calls instance.get() anew, so the value comes from whatever the cached supplier
     * returns at that moment rather than from a copy kept in this class.
     */
    public static long flag1() {
        return ((ValueFlagSource) instance.get()).flag1();
    }

    public static long flag2() {
        return ((ValueFlagSource) instance.get()).flag2();
    }

    /**
     * One of three getters returning a String rather than a long; the others are flag4 and flag32.
     */
    public static String flag3() {
        return ((ValueFlagSource) instance.get()).flag3();
    }

    public static String flag4() {
        return ((ValueFlagSource) instance.get()).flag4();
    }

    public static long flag5() {
        return ((ValueFlagSource) instance.get()).flag5();
    }

    public static long flag6() {
        return ((ValueFlagSource) instance.get()).flag6();
    }

    public static long flag7() {
        return ((ValueFlagSource) instance.get()).flag7();
    }

    public static long flag8() {
        return ((ValueFlagSource) instance.get()).flag8();
    }

    public static long flag9() {
        return ((ValueFlagSource) instance.get()).flag9();
    }

    public static long flag10() {
        return ((ValueFlagSource) instance.get()).flag10();
    }

    public static long flag11() {
        return ((ValueFlagSource) instance.get()).flag11();
    }

    public static long flag12() {
        return ((ValueFlagSource) instance.get()).flag12();
    }

    public static long flag13() {
        return ((ValueFlagSource) instance.get()).flag13();
    }

    public static long flag14() {
        return ((ValueFlagSource) instance.get()).flag14();
    }

    public static long flag15() {
        return ((ValueFlagSource) instance.get()).flag15();
    }

    public static long flag16() {
        return ((ValueFlagSource) instance.get()).flag16();
    }

    public static long flag17() {
        return ((ValueFlagSource) instance.get()).flag17();
    }

    public static long flag18() {
        return ((ValueFlagSource) instance.get()).flag18();
    }

    public static long flag19() {
        return ((ValueFlagSource) instance.get()).flag19();
    }

    public static long flag20() {
        return ((ValueFlagSource) instance.get()).flag20();
    }

    public static long flag21() {
        return ((ValueFlagSource) instance.get()).flag21();
    }

    public static long flag22() {
        return ((ValueFlagSource) instance.get()).flag22();
    }

    public static long flag23() {
        return ((ValueFlagSource) instance.get()).flag23();
    }

    public static long flag24() {
        return ((ValueFlagSource) instance.get()).flag24();
    }

    public static long flag25() {
        return ((ValueFlagSource) instance.get()).flag25();
    }

    public static long flag26() {
        return ((ValueFlagSource) instance.get()).flag26();
    }

    public static long flag27() {
        return ((ValueFlagSource) instance.get()).flag27();
    }

    public static long flag28() {
        return ((ValueFlagSource) instance.get()).flag28();
    }

    public static long flag29() {
        return ((ValueFlagSource) instance.get()).flag29();
    }

    public static long flag30() {
        return ((ValueFlagSource) instance.get()).flag30();
    }

    public static long flag31() {
        return ((ValueFlagSource) instance.get()).flag31();
    }

    public static String flag32() {
        return ((ValueFlagSource) instance.get()).flag32();
    }

    public static long flag33() {
        return ((ValueFlagSource) instance.get()).flag33();
    }

    /**
     * Takes any supplier of ValueFlagSource and stores its cached wrapper, so the source comes
     * from that supplier rather than being built here.
     */
    private ValueFlags(ValueSupplier<ValueFlagSource> source) {
        this.supplier = SupplierUtils.cached(source);
    }

    /**
     * The public constructor fixes the source to a new ValueFlagSourceImpl wrapped as a constant
     * supplier.
     */
    public ValueFlags() {
        this(SupplierUtils.constant(new ValueFlagSourceImpl()));
    }

    @Override
    public final Object get() {
        // The cast narrows the supplier's value, yet the static getters cast again because get is
        // declared to return Object.
        return (ValueFlagSource) this.supplier.get();
    }
}
