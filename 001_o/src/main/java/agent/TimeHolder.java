package agent;

/** The last call time (epoch milliseconds) noted by a time-corrected server call. */
public final class TimeHolder {

    private static volatile long lastTime;

    private TimeHolder() {
    }

    public static void store(long timeMillis) {
        lastTime = timeMillis;
    }

    public static long get() {
        return lastTime;
    }
}
