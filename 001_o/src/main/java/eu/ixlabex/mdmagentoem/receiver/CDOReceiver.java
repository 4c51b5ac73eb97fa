/*
 * Carries out steps of removing this app as device owner, but only while the clearDeviceOwnerIsSet
 * preference is true; otherwise every broadcast is ignored. Two actions simply resume
 * DeviceOwnerRemover.continueRemoval. clearProfileApplicatedAction parses the stored command
 * parameters into the static DeviceOwnerRemover.requestIntent. It then either clears device owner
 * and admin status here and reports the result through ActionStore, or hands the work to
 * DeviceOwnerRemover.clearDeviceOwner, chosen by a stored preference value.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import agent.ActionStore;
import agent.AgentApp;
import agent.ContextProvider;
import agent.DeviceOwnerRemover;
import agent.PrefsHelper;

import org.json.JSONObject;

public class CDOReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String intentAction = intent.getAction();
        if (intentAction==null) {
            return;
        }

        if(!PrefsHelper.getBoolean(context,"IxlabexAgentPrefs","clearDeviceOwnerIsSet")){
            return;
        }

        JSONObject addParameters;

        switch (intentAction) {

            case "clearProfileDeleteApks":
                DeviceOwnerRemover.continueRemoval(context);
                break;
            case "clearProfileApplicatedAction":
                // Starts empty so that missing or unparsable stored parameters still yield a
                // result intent, just one without extras.
                addParameters = new JSONObject();
                try {
                    String parameters = PrefsHelper.getString(context,"IxlabexAgentPrefs","clearDeviceOwnerCommandParams");
                    addParameters = new JSONObject(parameters);
                } catch(Exception e){
                    e.printStackTrace();
                }

                // Compares the stored preference with a literal marker; only an exact,
                // case-sensitive match takes the direct-removal branch.
                if(PrefsHelper.getString(ContextProvider.getContext(),"IxlabexAgentPrefs","GooglePlayAuthToken").equals("isGsuite")){
                    // requestIntent is assigned before the policy calls, so the actionId it
                    // carries is available to both result reports below.
                    DeviceOwnerRemover.requestIntent = buildResultIntent(addParameters);
                    try{
                        ComponentName mComponentName2 = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                        DevicePolicyManager dpm2 = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                        // Device owner status is cleared first, then the admin component is
                        // deactivated.
                        dpm2.clearDeviceOwnerApp(context.getPackageName());
                        dpm2.removeActiveAdmin(mComponentName2);
                        if(DeviceOwnerRemover.requestIntent.hasExtra("actionId")){
                            // Success is reported with a null error, and only when the stored
                            // parameters held an actionId.
                            ActionStore.sendActionResult(AgentApp.getContext(), DeviceOwnerRemover.requestIntent.getStringExtra("actionId"), "clearDeviceOwnerAction", null);
                        }
                    } catch (NullPointerException ne){
                        if(DeviceOwnerRemover.requestIntent.hasExtra("actionId")){
                            ActionStore.sendActionResult(AgentApp.getContext(), DeviceOwnerRemover.requestIntent.getStringExtra("actionId"), "clearDeviceOwnerAction", "[#2] Remove Device Owner Gsuite failed");
                        }
                        ne.printStackTrace();
                    }
                } else {
                    DeviceOwnerRemover.requestIntent = buildResultIntent(addParameters);
                    DeviceOwnerRemover.clearDeviceOwner(context);
                }
                break;
            case "CDO_UNINSTALL_COMPLETE":
                DeviceOwnerRemover.continueRemoval(context);
                break;
            default:
                break;
        }
    }

    /**
     * Copies keepDeviceOwner as a boolean and actionId and type as strings, each only if present.
     * A value that fails conversion is logged and left out, while the other keys are still copied.
     */
    private static Intent buildResultIntent(JSONObject parameters){
        Intent resultIntent = new Intent();

            if(parameters.has("keepDeviceOwner")) {
                try {
                    resultIntent.putExtra("keepDeviceOwner", parameters.getBoolean("keepDeviceOwner"));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(parameters.has("actionId")){
                try {
                    resultIntent.putExtra("actionId", parameters.getString("actionId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(parameters.has("type")){
                try {
                    resultIntent.putExtra("type", parameters.getString("type"));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        return resultIntent;
    }
}
