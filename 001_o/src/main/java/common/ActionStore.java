package common;

import org.json.JSONObject;

import o.ActionHelper;

/** The action store under the name the launcher uses; builds actions through {@link ActionHelper}. */
public class ActionStore {

    /** A new action of the given type carrying params, or null if it cannot be built. */
    public static JSONObject getAction(String actionType, JSONObject actionParams) {
        return ActionHelper.buildAction(actionType, actionParams);
    }
}
