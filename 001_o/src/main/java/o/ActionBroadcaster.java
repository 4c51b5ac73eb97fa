package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;

import org.json.JSONObject;

/** Reports a server action as applied to {@link ApplicatedActionReceiver}. */
public final class ActionBroadcaster {

    /**
     * Sends "actionApplicated" for the action; a non-null error goes with it as a JSON object
     * naming the action, in the fields the error report reads (actionId, type, errorDescription).
     */
    public static void broadcastAction(Context context, String actionId, String actionType, String error) {
        Intent intent = new Intent(context, ApplicatedActionReceiver.class);
        intent.setAction("actionApplicated");
        intent.putExtra("actionId", actionId);
        if (error != null) {
            try {
                JSONObject errorJson = new JSONObject();
                errorJson.put("actionId", actionId);
                errorJson.put("type", actionType);
                errorJson.put("errorDescription", error);
                intent.putExtra("error", errorJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        context.sendBroadcast(intent);
    }
}
