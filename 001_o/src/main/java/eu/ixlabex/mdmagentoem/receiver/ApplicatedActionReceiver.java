/*
 * Drives a queue of actions that ActionStore persists as active, pending and postponed JSON maps
 * keyed by action id, using broadcasts to this receiver. An addAction command is filed by
 * processAction as pending or active by its type, and applyAction then sends startActions.
 * startActions first runs queued messages and then dispatches active and pending actions as
 * CommandConverter intents. Each finished action comes back as actionApplicated with its id; it is
 * removed or moved to postponed, and its error text is stored. Once ActionStore reports every
 * action applied, the running flag is cleared and PayloadApplicationReceiver receives
 * allActionsApplicatedAction with the error list.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;

import agent.ActionStore;
import agent.AgentApp;
import agent.AgentState;

import o.CommandConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicatedActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // All three actions are matched case-insensitively, so an action string that differs only
        // in case takes the same branch.
        if(intent.getAction().equalsIgnoreCase("actionApplicated")) {
            if (intent.hasExtra("actionId")) {
                String actionId = intent.getStringExtra("actionId");

                JSONObject activeActions = ActionStore.getActiveActions(context);
                JSONObject pendingActions = ActionStore.getPendingActions(context);
                JSONObject postponedActions = ActionStore.getPostponedActions(context);

                // POSTPONE moves the entry from active to postponed, saving postponed before
                // active is trimmed, so the entry is not missing from both stored maps between the
                // two saves. If the id is not in active, getJSONObject throws, the catch logs it
                // and neither map changes.
                if (intent.hasExtra("POSTPONE")) {
                    try{
                        postponedActions.put(actionId,activeActions.getJSONObject(actionId));
                        ActionStore.savePostponedActions(context,postponedActions);
                        activeActions.remove(actionId);
                        ActionStore.saveActiveActions(context,activeActions);
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                // Pending takes precedence: an id present in both maps is removed only from
                // pending. After a POSTPONE the local active map no longer holds the id, so this
                // step can only affect pending.
                boolean pp = pendingActions.has(actionId);
                if (activeActions.has(actionId) || pp) {
                    if (pp){
                        pendingActions.remove(actionId);
                        ActionStore.savePendingActions(context,pendingActions);
                    } else {
                        activeActions.remove(actionId);
                        ActionStore.saveActiveActions(context, activeActions);
                    }
                }

                // The error extra must be JSON object text; unparsable text is logged and dropped,
                // while the action has already been removed.
                if (intent.hasExtra("error")) {
                    try{
                        ActionStore.addError(context,new JSONObject(intent.getStringExtra("error")));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // This check runs even when no actionId extra was sent, so a bare actionApplicated
            // broadcast can still finish the run.
            if (ActionStore.allActionsApplied(context)) {
                AgentState.setActionsRunning(context, false);
                try {

                    Intent messageIntent = new Intent(AgentApp.getContext(), PayloadApplicationReceiver.class);
                    messageIntent.setAction("allActionsApplicatedAction");

                    JSONArray errors = ActionStore.getErrors(context);
                    // Errors are deduplicated by actionId and capped in size before being sent as
                    // one JSON string.
                    messageIntent.putExtra("errors", removeDuplicateActions(errors).toString());
                    context.sendBroadcast(messageIntent);
                } catch (RuntimeException re){
                    ActionStore.saveErrors(context, new JSONArray());
                } catch (Exception e){
                }
            }
        }
        else if(intent.getAction().equalsIgnoreCase("startActions")) {
            // Queued messages run first. If nothing is then outstanding, completion is announced
            // with an empty errors string rather than an array, and the active map is not
            // dispatched.
            o.MessageActions.runQueued(context);
            if (ActionStore.allActionsApplied(context)) {
                AgentState.setActionsRunning(context, false);
                Intent messageIntent = new Intent(AgentApp.getContext(), PayloadApplicationReceiver.class);
                messageIntent.setAction("allActionsApplicatedAction");
                messageIntent.putExtra("errors", "");
                context.sendBroadcast(messageIntent);
            } else {
                runActions(context, ActionStore.getActiveActions(context));
            }
            // Pending actions are dispatched on every startActions, including right after
            // completion was announced.
            runActions(context, ActionStore.getPendingActions(context));
        }
        else if(intent.getAction().equalsIgnoreCase("addAction")) {
            // A command relayed by the other profile's instance (MessengerService)
            try {
                applyAction(context, new JSONObject(intent.getStringExtra("COMMAND_AS_STRING")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Hands each queued action to the command dispatcher, its parameters as extras
    private static void runActions(Context context, JSONObject actions) {
        // init runs before any toIntent call in the loop. A key whose value is not a JSON object
        // is skipped, because optJSONObject returns null for it.
        CommandConverter.init(context);
        java.util.Iterator<String> ids = actions.keys();
        while (ids.hasNext()) {
            JSONObject action = actions.optJSONObject(ids.next());
            // the server's messages are run by MessageActions.runQueued, not by the dispatcher
            if (action != null && !"MessageAction".equals(action.optString("actionType"))) {
                context.sendBroadcast(CommandConverter.toIntent(action));
            }
        }
    }

    /** The action is done (the name the device and user actions use). */
    public static void notifyApplied(Context context, String actionId) {
        // The broadcast carries only actionId, so onReceive removes the id from pending or active
        // without postponing it or recording an error.
        Intent intent = new Intent(context, ApplicatedActionReceiver.class);
        intent.setAction("actionApplicated");
        intent.putExtra("actionId", actionId);
        context.sendBroadcast(intent);
    }

    // Queues one action built by the agent itself and starts the queue
    public static void applyAction(Context context, JSONObject action) {
        // Nothing is broadcast when action is null or processAction rejects it, so a malformed
        // command never triggers startActions.
        if (action != null && processAction(context, action)) {
            Intent start = new Intent(context, ApplicatedActionReceiver.class);
            start.setAction("startActions");
            context.sendBroadcast(start);
        }
    }

    /**
     * Removes an id the same way actionApplicated does, pending first, but without the completion
     * check or broadcast. Null or empty ids are ignored, and removing an id absent from active
     * leaves the map unchanged.
     */
    public static void removeAction(Context context, String actionId){
        if (actionId==null || actionId.isEmpty()){
            return;
        }
        JSONObject activeActions = ActionStore.getActiveActions(context);
        JSONObject pendingActions = ActionStore.getPendingActions(context);
        ActionStore.getPostponedActions(context);

        if (pendingActions.has(actionId)){
            pendingActions.remove(actionId);
            ActionStore.savePendingActions(context,pendingActions);
        } else {
            activeActions.remove(actionId);
            ActionStore.saveActiveActions(context,activeActions);
        }
    }

    /**
     * Returns true once the action is stored. actionType and actionId must both be present: a
     * missing one makes getString throw, which is logged and gives false. Types listed in
     * ActionStore.pendingActionTypes go to pending; every other type goes to active.
     */
    public static boolean processAction(Context context, JSONObject action) {

        JSONObject actionData = AgentState.extractActionData(action);

        if(actionData==null || actionData.length()==0){
            return false;
        } else {
            try {
                String actionType = actionData.getString("actionType");
                String actionId = actionData.getString("actionId");
                if (ActionStore.pendingActionTypes.contains(actionType)) {
                    ActionStore.addPendingAction(context, actionId, actionData);
                } else {
                    ActionStore.addActiveAction(context, actionId, actionData);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    // Keeps the first entry per actionId and trims the list below 500000 characters
    private static JSONArray removeDuplicateActions(JSONArray source){
        if(source==null){
            return new JSONArray();
        }
        JSONArray destination = new JSONArray();
        Collection<String> actionsId = new ArrayList<>();
        for(int i=0;i<source.length();i++) {
            // Entries that are not objects or lack actionId throw and are skipped silently, so
            // they never reach the result.
            try {
                JSONObject sourceAction = source.getJSONObject(i);
                String actionId = sourceAction.getString("actionId");
                // actionsId is an ArrayList, so each lookup scans every id seen so far.
                if(!actionsId.contains(actionId)){
                    actionsId.add(actionId);
                    destination.put(sourceAction);
                }
            } catch (Exception e) {}
        }
        // Drops entries from the end, re-serializing each time, until the text is shorter than
        // 500000 characters; at exactly 500000 one more entry goes. Earlier errors therefore
        // survive in place of later ones.
        while(destination.toString().length()>=500000) {
            destination.remove(destination.length()-1);
        }
        return destination;
    }
}
