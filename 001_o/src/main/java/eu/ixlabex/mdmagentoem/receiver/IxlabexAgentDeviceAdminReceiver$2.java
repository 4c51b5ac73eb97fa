package eu.ixlabex.mdmagentoem.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.UserManager;

import agent.ActionStore;
import agent.AgentApp;
import agent.PrefsHelper;
import agent.ResultCodes;

import org.json.JSONObject;

/**
 * Watches user creation for 300000 ms (5 minutes), ticking every 5000 ms (5 s). If setup is
 * neither complete nor confirmed by then, onFinish removes the user being created.
 */
final class IxlabexAgentDeviceAdminReceiver$2 extends CountDownTimer {
    IxlabexAgentDeviceAdminReceiver$2() {
        super(300000L, 5000L);
    }
    @Override
    public final void onTick(long mils) {
        JSONObject usersInCreation = PrefsHelper.getJson(AgentApp.getContext(),
                "CopeSharedPreferences", "UsersInCreation");
        if (usersInCreation != null) {
            if (usersInCreation.length() > 0) {
                try {
                    if (usersInCreation.has("userCreationDataKey_ID")) {
                        usersInCreation.getLong("userCreationDataKey_ID");
                    }
                } catch (Exception je) {
                    je.printStackTrace();
                }
            }
        }

        // Stop the countdown once the user no longer needs to be removed
        if(AgentApp.isUserSetupComplete() || AgentApp.isUserSetupConfirmed()){
            this.cancel();
        }
    }

    @Override
    public final void onFinish() {
        DevicePolicyManager dpm = AgentApp.getDevicePolicyManager();
        ComponentName mComponentName = AgentApp.getAdminComponent();
        UserManager userManager = (UserManager) AgentApp.getContext().getSystemService(Context.USER_SERVICE);
        JSONObject usersInCreation = PrefsHelper.getJson(AgentApp.getContext(),
                "CopeSharedPreferences", "UsersInCreation");
        if (usersInCreation != null) {
            try {
                long userId = 0L;
                String userActionId = "";
                if (usersInCreation.has("userCreationDataKey_ID")) {
                    userId = usersInCreation.getLong("userCreationDataKey_ID");
                    try {
                        // The stored serial number is turned into a UserHandle. If removal fails,
                        // the device switches back to the agent's own user.
                        boolean result = dpm.removeUser(mComponentName, userManager.getUserForSerialNumber(userId));
                        if (!result) {
                            dpm.switchUser(mComponentName, android.os.Process.myUserHandle());
                        }
                        // AddUser is reported as failed only when a non-null action id is stored.
                        // This happens whether or not the removal succeeded.
                        if (usersInCreation.has("userCreationDataKey_AC")) {
                            if(!usersInCreation.isNull("userCreationDataKey_AC")) {
                                userActionId = usersInCreation.getString("userCreationDataKey_AC");
                                ActionStore.sendActionError(
                                        AgentApp.getContext(),
                                        userActionId,
                                        "AddUser",
                                        "errorcode_A2414",
                                        null, ResultCodes.FAILURE);
                            }
                        }
                    } catch (Exception je) {
                        je.printStackTrace();
                    }
                }
            } catch (Exception je) {
                je.printStackTrace();
            }
        }
    }
}
