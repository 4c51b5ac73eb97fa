package core;

import o.ActionHelper;

import org.json.JSONObject;

/** Builds a server action (actionId, actionType, createdAt, actionParams) to queue locally. */
public final class ServerRequest {

    public static JSONObject build(String actionType, JSONObject actionParams) {
        return ActionHelper.buildAction(actionType, actionParams);
    }
}
