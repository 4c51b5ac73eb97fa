package o;

/** A step of the override APN run; the trace calls were stripped from the first commit. */
public final class ApnTrace {

    private ApnTrace() {
    }

    public static void mark() {
        common.AgentUtils.log();
    }
}
