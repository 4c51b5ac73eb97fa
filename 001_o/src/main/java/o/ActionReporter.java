package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;

/**
 * Reports the outcome of a server action to {@link ApplicatedActionReceiver}: a null error means
 * the action succeeded; otherwise the error is stored with the action's id and type.
 */
public class ActionReporter {

    public static void report(Context context, String actionId, String actionType, String error) {
        ActionBroadcaster.broadcastAction(context, actionId, actionType, error);
    }

    public static void reportResult(Context context, String actionId, String actionType, String error) {
        report(context, actionId, actionType, error);
    }

    public static void reportActionResult(Context context, String actionId, String actionType, String error) {
        report(context, actionId, actionType, error);
    }

    public static void reportAction(Context context, String actionId, String actionType, String error) {
        report(context, actionId, actionType, error);
    }

    /** The action is done without an error to report. */
    public static void reportActionDone(Context context, String actionId) {
        report(context, actionId, null, null);
    }

    /** The names other callers use for {@link #reportActionDone}. */
    public static void report(Context context, String actionId) {
        reportActionDone(context, actionId);
    }

    public static void reportAction(Context context, String actionId) {
        reportActionDone(context, actionId);
    }

    /** The name CheckDateTimeCommand uses for {@link #reportActionDone}. */
    public static void sendResult(Context context, String actionId) {
        reportActionDone(context, actionId);
    }

    /** The name CheckDateTimeCommand uses for {@link #reportError} without postponing. */
    public static void sendDetailedResult(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        reportError(context, actionId, actionType, errorCode, message, false, caller);
    }

    /** The names other callers use for {@link #reportError} without postponing. */
    public static void reportResult(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        reportError(context, actionId, actionType, errorCode, message, false, caller);
    }

    public static void reportActionResult(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        reportError(context, actionId, actionType, errorCode, message, false, caller);
    }

    /**
     * Reports an error code for the action; with postpone set (e.g. the device is offline) the
     * action is postponed instead, to be run again later.
     */
    public static void reportError(Context context, String actionId, String actionType, String errorCode, String message, boolean postpone, String caller) {
        if (postpone) {
            postpone(context, actionId);
            return;
        }
        report(context, actionId, actionType, errorCode);
    }

    /** Moves the action from the active to the postponed actions. */
    public static void postpone(Context context, String actionId) {
        Intent intent = new Intent(context, ApplicatedActionReceiver.class);
        intent.setAction("actionApplicated");
        intent.putExtra("actionId", actionId);
        intent.putExtra("POSTPONE", true);
        context.sendBroadcast(intent);
    }
}
