package o;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Another name PostponedActionsJob uses for {@link ActionQueue}, with the store of the postponed
 * actions that job drains (agent.ActionStore).
 */
public class ConfigStore extends ActionQueue {

    public ConfigStore(ArrayList<String> actions) {
        super(actions);
    }

    public static JSONObject loadPendingActions(Context context) {
        return agent.ActionStore.getPostponedActions(context);
    }

    public static void savePendingActions(Context context, JSONObject actions) {
        agent.ActionStore.savePostponedActions(context, actions);
    }
}
