package o;

import android.content.Context;

/** The name the kiosk settings use for {@link ActionReporter}: an event is an error code with its message. */
public class KioskReporter extends ActionReporter {

    public static void reportEvent(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        reportError(context, actionId, actionType, errorCode, message, false, caller);
    }
}
