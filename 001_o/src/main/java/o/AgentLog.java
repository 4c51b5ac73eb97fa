package o;

/** The agent's log tag; trace() is what is left of a stripped log call and does nothing. */
public final class AgentLog {

    public static final String TAG = "IxlabexAgent";

    public static void trace() {
    }
}
