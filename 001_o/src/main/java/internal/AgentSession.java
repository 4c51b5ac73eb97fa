package internal;

import android.content.Context;

import java.util.HashMap;

/**
 * The check-in request state under the names these callers use: whether a check-in may be sent
 * ({@link o.SetupReporter#isEnabled}), the parameters it carries, and the flag of a check-in
 * still running (cleared when one fails, so a later one can go out).
 */
public class AgentSession extends o.SetupReporter {
    private static volatile boolean requestRunning;

    public static boolean isActive() {
        return isEnabled();
    }

    public static void setActive(boolean running) {
        requestRunning = running;
    }

    /** The device id and the parameters every device request carries. */
    public static void addAuthHeaders(Context context, HashMap<String, String> params) {
        addParams(context, params);
    }
}
