package agent;

/** When the agent last did payload work (System.currentTimeMillis()). */
public final class LastActivity {
    private static volatile long time;

    public static void set(long millis) {
        time = millis;
    }

    public static long get() {
        return time;
    }
}
