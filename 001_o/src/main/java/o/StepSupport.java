package o;

/**
 * What a reduction step does with an element of a kind it does not take (the bundled stream
 * library's sink defaults): a wrong kind is refused, a boxed int goes to an int step unboxed.
 */
public final class StepSupport {
    private StepSupport() {
    }

    public static void rejectInt() {
        throw new IllegalStateException("called wrong accept method");
    }

    public static void rejectLong() {
        throw new IllegalStateException("called wrong accept method");
    }

    public static void rejectDouble() {
        throw new IllegalStateException("called wrong accept method");
    }

    static void acceptBoxedInt(BackgroundThread step, Integer value) {
        step.read(value.intValue());
    }

    /** A boxed Integer goes to an int sink unboxed. */
    static void acceptBoxed(ChainLink sink, Integer value) {
        sink.accept(value.intValue());
    }

    /** A boxed Long goes to a long sink unboxed. */
    public static void acceptBoxed(ChainLink sink, Long value) {
        sink.accept(value.longValue());
    }
}
