package agent;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import o.ActionReporter;
import o.PrefsHelper;

/**
 * The agent's queue of server actions, kept in IxlabexAgentPrefs as JSON objects keyed by
 * actionId: the active actions (awaited before the run counts as done), the pending ones (types in
 * {@link #pendingActionTypes}, whose outcome may only come after the device goes down), the
 * postponed ones (moved aside by POSTPONE, resumed by PostponedActionsJob), and the errors
 * reported for them.
 */
public class ActionStore {

    private static final String PREFS = "IxlabexAgentPrefs";

    /** Action types queued as pending rather than active. */
    public static final List<String> pendingActionTypes = Arrays.asList("WipeDeviceAction", "ShutdownDeviceAction");

    public static JSONObject getActiveActions(Context context) {
        return PrefsHelper.getJson(context, PREFS, "activeActions");
    }

    public static void saveActiveActions(Context context, JSONObject actions) {
        PrefsHelper.putJson(context, PREFS, "activeActions", actions);
    }

    public static JSONObject getPendingActions(Context context) {
        return PrefsHelper.getJson(context, PREFS, "pendingActions");
    }

    public static void savePendingActions(Context context, JSONObject actions) {
        PrefsHelper.putJson(context, PREFS, "pendingActions", actions);
    }

    public static JSONObject getPostponedActions(Context context) {
        return PrefsHelper.getJson(context, PREFS, "postponedActions");
    }

    public static void savePostponedActions(Context context, JSONObject actions) {
        PrefsHelper.putJson(context, PREFS, "postponedActions", actions);
    }

    public static void addActiveAction(Context context, String actionId, JSONObject action) throws JSONException {
        JSONObject actions = getActiveActions(context);
        actions.put(actionId, action);
        saveActiveActions(context, actions);
    }

    public static void addPendingAction(Context context, String actionId, JSONObject action) throws JSONException {
        JSONObject actions = getPendingActions(context);
        actions.put(actionId, action);
        savePendingActions(context, actions);
    }

    /** Every active action has reported back. */
    public static boolean allActionsApplied(Context context) {
        return getActiveActions(context).length() == 0;
    }

    public static JSONArray getErrors(Context context) {
        JSONArray errors = PrefsHelper.getJsonArray(context, PREFS, "actionsErrors");
        return errors == null ? new JSONArray() : errors;
    }

    public static void saveErrors(Context context, JSONArray errors) {
        PrefsHelper.putJsonArray(context, PREFS, "actionsErrors", errors);
    }

    public static void addError(Context context, JSONObject error) {
        JSONArray errors = getErrors(context);
        errors.put(error);
        saveErrors(context, errors);
    }

    /** Reports the outcome of an action: a null error means it succeeded. */
    public static void sendActionResult(Context context, String actionId, String actionType, String error) {
        ActionReporter.report(context, actionId, actionType, error);
    }

    /** Reports an error code for the action, with its message and the caller that ran it. */
    public static void sendActionError(Context context, String actionId, String actionType, String errorCode, String message, String caller) {
        ActionReporter.report(context, actionId, actionType, errorCode);
    }
}
