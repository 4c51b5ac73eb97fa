package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a check-in response ({@link PayloadResponse}: the signed content). Its "profiles" (profile
 * objects, each with "profileId") replace getPayloadPref LastProfilesReceived (keyed by profile id,
 * each a JSON text), the previous set being kept as OldProfilesReceived; a response without
 * "profiles" keeps the stored set. The stored profiles are then merged by {@link ProfileMerger}
 * with the response's "logicVersion" and "crc" (of the profile set). Its "actions" (action objects
 * with "actionId", "actionType", "actionParams") are queued and started with "startActions".
 */
public class PayloadProcessor {
    private static final String TAG = "PayloadProcessor";

    public PayloadProcessor(String response, Context context) {
        JSONObject content = new PayloadResponse(response).content;
        if (content == null) {
            // Nothing the server signed: the check-in ends here, so the next one can be sent.
            AgentState.setRequestRunning(false);
            return;
        }
        try {
            JSONArray receivedProfiles = content.optJSONArray("profiles");
            if (receivedProfiles != null) {
                JSONObject profiles = new JSONObject();
                for (int i = 0; i < receivedProfiles.length(); i++) {
                    JSONObject profile = receivedProfiles.getJSONObject(i);
                    profiles.put(String.valueOf(profile.getInt("profileId")), profile.toString());
                }
                PrefsHelper.putJson(context, "getPayloadPref", "OldProfilesReceived", PrefsHelper.getJson(context, "getPayloadPref", "LastProfilesReceived"));
                PrefsHelper.putJson(context, "getPayloadPref", "LastProfilesReceived", profiles);
            }

            ArrayList<Profile> profiles = new ArrayList<>();
            JSONObject stored = PrefsHelper.getJson(context, "getPayloadPref", "LastProfilesReceived");
            Iterator<String> keys = stored.keys();
            while (keys.hasNext()) {
                profiles.add(new Profile(new JSONObject(stored.getString(keys.next()))));
            }
            new ProfileMerger(context, profiles, content.optInt("logicVersion", 0), content.optInt("crc", 0)).start();

            JSONArray receivedActions = content.optJSONArray("actions");
            if (receivedActions != null && receivedActions.length() > 0) {
                ArrayList<String> actions = new ArrayList<>();
                for (int i = 0; i < receivedActions.length(); i++) {
                    actions.add(receivedActions.getJSONObject(i).toString());
                }
                new ActionQueue(actions);
                if (!AgentStatus.isActionsRunning(context)) {
                    AgentStatus.setActionsRunning(context, true);
                    Intent intent = new Intent(context, ApplicatedActionReceiver.class);
                    intent.setAction("startActions");
                    intent.putExtra("caller", TAG);
                    context.sendBroadcast(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AgentState.setRequestRunning(false);
        }
    }
}
