package o;

import android.content.Context;

import java.util.ArrayList;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues server actions (each a JSON text) into the action store, as ApplicatedActionReceiver
 * does with the actions it receives. The caller then starts them with the "startActions"
 * broadcast; an action that does not parse is skipped.
 */
public class ActionQueue {

    public ActionQueue(ArrayList<String> actions) {
        Context context = ContextProvider.getContext();
        for (String action : actions) {
            try {
                ApplicatedActionReceiver.processAction(context, new JSONObject(action));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
