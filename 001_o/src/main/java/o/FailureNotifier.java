package o;

/** Holds the trace point left in the payload code where its logging was removed. */
public final class FailureNotifier {

    private FailureNotifier() {
    }

    /** Trace point left from removed logging; it does nothing. */
    public static void onFailure() {
    }
}
