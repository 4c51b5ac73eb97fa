package o;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Usage events of the agent (multi-user enrolment and updates), written to the log. */
public class EventLogger {
    private static final String TAG = "AgentEvent";

    public static void logEvent(Context context, String name, Bundle params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }

    public static void log(Context context, String name, Bundle params) {
        logEvent(context, name, params);
    }
}
