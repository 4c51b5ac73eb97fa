package o;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * The server's message actions (actionType "MessageAction", from the check-in's "actions") among
 * the queued actions: each goes to the message handling ({@link Geofencing}) with the action as
 * its "MessageParams" and its "actionId", which reports it applied when it is done.
 */
public final class MessageActions {

    public static void runQueued(Context context) {
        JSONObject active = agent.ActionStore.getActiveActions(context);
        Iterator<String> ids = active.keys();
        while (ids.hasNext()) {
            String actionId = ids.next();
            JSONObject action = active.optJSONObject(actionId);
            if (action == null || !"MessageAction".equals(action.optString("actionType"))) {
                continue;
            }
            Intent intent = new Intent();
            intent.putExtra("actionId", actionId);
            intent.putExtra("MessageParams", action.toString());
            KioskSetting handler = new Geofencing();
            handler.setIntent(intent);
            handler.execute(context);
        }
    }
}
