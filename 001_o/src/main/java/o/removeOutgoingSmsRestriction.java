package o;

import android.content.Context;

/** The original (obfuscated) name of the action reporter ({@link ActionReporter}). */
public class removeOutgoingSmsRestriction extends ActionReporter {

    public static void MediaBrowserCompat$CustomActionResultReceiver(Context context, String actionId, String actionType, String error) {
        report(context, actionId, actionType, error);
    }

    /** The action cannot run now (network blocked, lost mode): it is postponed to be run again later. */
    public static void reportAction(Context context, String actionId) {
        postpone(context, actionId);
    }

    /** Reports the action with its error code (null: done); the message and caller are not sent. */
    public static void reportActionResult(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        report(context, actionId, actionType, errorCode);
    }
}
