/*
 * Removes a user or profile named by serial number in the command intent, and reports the outcome
 * under the intent's action id. When the app is device owner, it validates the extras, checks the
 * user with MultiUserHelper, resolves a UserHandle and calls DevicePolicyManager.removeUser.
 * Otherwise it relays the intent as JSON in a broadcast, if a multi-user agent is present.
 * setIntent must be called before execute, because both execute and sendResult read the stored
 * intent. A null error code passed to sendResult means success.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;
import java.util.Random;

public final class DeleteUserCommand implements KioskSetting {
    private Intent intent;

    private static final String TAG = "MUDeleteUserCommand";

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void execute(Context context) {
        // Releases below API 26 are refused before any extra is read.
        if (Build.VERSION.SDK_INT < 26) {
            sendResult("errorcode_A2508", null);
            return;
        }

        if (DeviceAdminUtils.isDeviceOwner(context)) {
            String userId = intent.getStringExtra("userNN");
            // A missing userType defaults to -1, which is rejected just below with its own code.
            int userType = intent.getIntExtra("userType", -1);

            if (userType == -1) {
                sendResult("errorcode_A2510", null);
                return;
            }

            // A missing or empty serial (A2501) is reported apart from one that fails to parse
            // (A2502).
            if (userId == null || userId.isEmpty()) {
                sendResult("errorcode_A2501", null);
                return;
            }

            long userIDL;

            try {
                // Any parse failure is reported as A2502, for example "12a" or a value beyond the
                // long range.
                userIDL = Long.parseLong(userId);
            } catch (Exception e) {
                sendResult("errorcode_A2502", null);
                return;
            }

            // A serial of 0 is refused with its own code before any lookup.
            if (userIDL == 0) {
                sendResult("errorcode_A2503", null);
                return;
            }

            // A result of -1 from MultiUserHelper.checkUser stops the command; any other result
            // goes on to the lookup.
            if (MultiUserHelper.checkUser(context, userIDL, userType) == -1) {
                sendResult("errorcode_A2504", null);
                return;
            }

            DevicePolicyManager dpm = AgentApp.getDevicePolicyManager();
            ComponentName cn = AgentApp.getAdminComponent();
            UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // Stays null if no lookup below matches, and that case is reported as A2511.
            UserHandle userHandle = null;

            try {
                // userType 1 looks among the profiles of this user, 2 among the secondary users
                if (userType == 1) {
                    try {
                        // Scans the calling user's profiles; the first whose serial number equals
                        // userIDL is used.
                        List<UserHandle> userHandles = um.getUserProfiles();
                        for (UserHandle uiterator : userHandles) {
                            if (um.getSerialNumberForUser(uiterator) == userIDL) {
                                userHandle = uiterator;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        sendResult("errorcode_A2512", e.getMessage());
                        return;
                    }
                } else if (userType == 2 && Build.VERSION.SDK_INT >= 28) {
                    try {
                        List<UserHandle> userHandles = dpm.getSecondaryUsers(cn);
                        for (UserHandle uiterator : userHandles) {
                            if (um.getSerialNumberForUser(uiterator) == userIDL) {
                                userHandle = uiterator;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        sendResult("errorcode_A2512", e.getMessage());
                        return;
                    }
                } else {
                    try {
                        // Any other type, including type 2 below API 28, resolves the serial
                        // directly; an exception here is only printed and leaves userHandle null.
                        userHandle = um.getUserForSerialNumber(userIDL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (userHandle == null) {
                    sendResult("errorcode_A2511", null);
                    return;
                }

                try {
                    // A false return gives A2506 and an exception gives A2505, so both are told
                    // apart from the outer A2507.
                    if (dpm.removeUser(cn, userHandle)) {
                        sendResult(null, null);
                    } else {
                        sendResult("errorcode_A2506", null);
                    }
                } catch (Exception e) {
                    sendResult("errorcode_A2505", e.getMessage());
                }
            } catch (Exception e) {
                sendResult("errorcode_A2507", e.getMessage());
            }
        } else {
            // Without device owner status, success is reported as soon as the broadcast is sent,
            // not when any deletion finishes.
            if (AgentApp.hasMultiUserAgent()) {
                Intent intentAction = new Intent();
                intentAction.setAction("MU_Command_Action");
                // UNI is a random int from 0 up to Integer.MAX_VALUE minus one.
                intentAction.putExtra("UNI", new Random().nextInt(Integer.MAX_VALUE));
                // actionType is written into the stored intent itself before it is turned into
                // JSON, so the JSON carries it.
                intent.putExtra("actionType", "DeleteUser");
                intentAction.putExtra("MU_Command_Data", MultiUserHelper.toJson(intent).toString());
                intentAction.getExtras();
                context.sendBroadcast(intentAction);
                sendResult(null, null);
            } else {
                // This path reuses A2505, with an empty message rather than null.
                sendResult("errorcode_A2505", "");
            }
        }
    }

    private void sendResult(String error, String message) {
        // Without an actionId the result is filed under NONE_ACTION; the command name and tag are
        // always the same.
        if (intent.hasExtra("actionId")) {
            ActionReporter.reportResult(AgentApp.getContext(), intent.getStringExtra("actionId"), "DeleteUser", error, message, TAG);
        } else {
            ActionReporter.reportResult(AgentApp.getContext(), "NONE_ACTION", "DeleteUser", error, message, TAG);
        }
    }
}
