package core;

import o.ActionHelper;

import org.json.JSONObject;

/** Builds the local action that replays the date/time check (see {@link ActionHelper#buildAction}). */
public final class CheckDateTimeAction {

    public static JSONObject getAction(String actionType, JSONObject actionParams) {
        return ActionHelper.buildAction(actionType, actionParams);
    }
}
