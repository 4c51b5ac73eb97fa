package o;

/** The payload appliers' trace points, left over from stripped log calls. */
public final class PayloadTrace {

    private PayloadTrace() {
    }

    /** Left over from a stripped log call; does nothing. */
    public static void mark() {
    }
}
