/*
 * Parses the stored merged profile. When the clear-device-owner flag is unset, or the profile is
 * marked as a clear profile, it resets the knob-set state machine to 0 and sends
 * PayloadApplicationReceiver a stateMachineAction broadcast for payload type 101 with uuid 0.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.AgentApp;
import o.PrefsHelper;
import o.ProfileParser;

import org.json.JSONObject;

public class ProfileMergerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String profile = PrefsHelper.getString(context, "getPayloadPref", "mergedProfile");
        JSONObject jsonData;
        // Any failure, such as a missing or malformed mergedProfile, is swallowed and nothing is
        // sent. isClearProfile is read only when clearDeviceOwnerIsSet is true, so a missing key
        // fails only in that case.
        try {
            jsonData = new JSONObject(profile);
            ProfileParser parser = new ProfileParser(jsonData);

            if (!PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet") ||
                    jsonData.getBoolean("isClearProfile")) {
                PrefsHelper.putInt(AgentApp.getContext(), "IxlabexAgentPrefs", "knobSetStateMachine", 0);
                Intent i = new Intent(AgentApp.getContext(), PayloadApplicationReceiver.class);
                i.setAction("stateMachineAction");
                i.putExtra("payloadUuid", 0);
                i.putExtra("payloadType", 101);
                context.sendBroadcast(i);
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
