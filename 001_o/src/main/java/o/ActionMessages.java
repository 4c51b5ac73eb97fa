package o;

import org.json.JSONObject;

/** Another name the callers use for {@link ActionHelper}: an action the agent queues for itself. */
public class ActionMessages {

    public static JSONObject create(String actionType, JSONObject actionParams) {
        return ActionHelper.buildAction(actionType, actionParams);
    }
}
