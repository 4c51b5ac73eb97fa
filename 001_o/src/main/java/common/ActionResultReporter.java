package common;

import android.content.Context;

/** Another name the callers use for {@link o.ActionReporter}. */
public class ActionResultReporter extends o.ActionReporter {

    /** An error code (null: done) for the action ({@link o.ActionReporter#reportResult}). */
    public static void report(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        reportResult(context, actionId, actionType, errorCode, message, caller);
    }
}
