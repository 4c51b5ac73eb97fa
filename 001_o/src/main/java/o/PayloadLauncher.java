/*
 * Applies a monitoring payload in one constructor run. It stores temperature limits and a RAM
 * threshold in "IxlabexAgentPrefs". Then it handles the keys appStats, networkStats,
 * advancedNetworkStats and securityLogs. Each one is stored in "getPayloadPref", and the last two
 * also switch network or security logging on the device policy manager when the API level and
 * owner status allow it. A start broadcast and a finish broadcast, both with type 10 and one
 * random id, go to PayloadApplicationReceiver before and after the key handling.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

public final class PayloadLauncher extends BasePayload {
    private Context context = ServiceLocator.getContext();
    /**
     * One random non-negative int per payload. Both broadcasts carry it, so the receiver can pair
     * start with finish.
     */
    private Integer payloadUuid = Integer.valueOf(new Random().nextInt(Integer.MAX_VALUE));

    public PayloadLauncher(String str) {
        super(str);
        String tag = AgentLog.TAG;
        AgentLog.trace();
        try {
            JSONObject json = new JSONObject();
            // A present key is read with getInt, and a missing one gets a double default: 70 for
            // the CPU, 75 for the GPU, 45 for the battery and 35 for the skin. A non-numeric value
            // throws, and then neither the limits nor the RAM threshold are stored.
            json.put("tempLimitForCpu", this.payloadJson.has("tempLimitForCpu") ? this.payloadJson.getInt("tempLimitForCpu") : 70.0d);
            json.put("tempLimitForGpu", this.payloadJson.has("tempLimitForGpu") ? this.payloadJson.getInt("tempLimitForGpu") : 75.0d);
            json.put("tempLimitForBattery", this.payloadJson.has("tempLimitForBattery") ? this.payloadJson.getInt("tempLimitForBattery") : 45.0d);
            json.put("tempLimitForSkin", this.payloadJson.has("tempLimitForSkin") ? this.payloadJson.getInt("tempLimitForSkin") : 35.0d);
            AgentLog.trace();
            PrefsHelper.putJson(this.context, "IxlabexAgentPrefs", "temperatureLimits", json);
            // A missing "ramPercThreshold" stores 0.
            PrefsHelper.putInt(this.context, "IxlabexAgentPrefs", "memUsagePercThreshold", this.payloadJson.has("ramPercThreshold") ? this.payloadJson.getInt("ramPercThreshold") : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start broadcast goes out even when storing the limits failed.
        Intent intent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 10);
        this.context.sendBroadcast(intent);
        try {
            Iterator<String> keys = this.payloadJson.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                int keyIndex = -1;
                // Matches the key by its hash first and then by equals, so a hash clash with
                // another key still leaves keyIndex at -1. Unknown keys are skipped.
                switch (next.hashCode()) {
                    case -30562543:
                        if (next.equals("networkStats")) {
                            keyIndex = 1;
                            break;
                        }
                        break;
                    case 807997711:
                        if (next.equals("securityLogs")) {
                            keyIndex = 3;
                            break;
                        }
                        break;
                    case 1118519379:
                        if (next.equals("advancedNetworkStats")) {
                            keyIndex = 2;
                            break;
                        }
                        break;
                    case 1156744958:
                        if (next.equals("appStats")) {
                            keyIndex = 0;
                            break;
                        }
                        break;
                }
                if (keyIndex == 0) {
                    PrefsHelper.putBoolean(this.context, "getPayloadPref", "haveToSendAppStats", this.payloadJson.getBoolean("appStats"));
                } else if (keyIndex == 1) {
                    PrefsHelper.putBoolean(this.context, "getPayloadPref", "haveToSendNetStats", this.payloadJson.getBoolean("networkStats"));
                } else if (keyIndex == 2) {
                    boolean advancedStats = this.payloadJson.getBoolean("advancedNetworkStats");
                    PrefsHelper.putBoolean(this.context, "getPayloadPref", "haveToSendAdvStats", advancedStats);
                    // Needs API 26 and device owner. It runs for either flag value, so logging
                    // is switched on or off to match.
                    if (Build.VERSION.SDK_INT >= 26 && OwnerChecks.isDeviceOwner(this.context)) {
                        // Reads the same value as advancedStats, because next is
                        // "advancedNetworkStats" here.
                        boolean networkLogging = this.payloadJson.getBoolean(next);
                        ComponentName adminComponent = IxlabexAgentDeviceAdminReceiver.getComponentName(this.context);
                        ((DevicePolicyManager) this.context.getSystemService("device_policy")).setNetworkLoggingEnabled(adminComponent, networkLogging);
                    }
                } else if (keyIndex == 3) {
                    // A value that is not numeric throws and stops the loop for all keys after it.
                    // The finish broadcast is still sent.
                    int securityLogs = this.payloadJson.getInt("securityLogs");
                    PrefsHelper.putInt(this.context, "getPayloadPref", "haveToSendSecurityLogs", securityLogs);
                    if (Build.VERSION.SDK_INT >= 24 && (OwnerChecks.isDeviceOwner(this.context) || OwnerChecks.isProfileOwner(this.context))) {
                        ComponentName adminComponent = IxlabexAgentDeviceAdminReceiver.getComponentName(this.context);
                        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) this.context.getSystemService("device_policy");
                        boolean securityLogging = true;
                        // Only a positive count turns security logging on. Example: 0 or -3 turns
                        // it off, and 1 turns it on. It needs API 24 and device or profile owner.
                        if (securityLogs <= 0) {
                            securityLogging = false;
                        }
                        devicePolicyManager.setSecurityLoggingEnabled(adminComponent, securityLogging);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Sent after the loop whether or not key handling failed, so every start broadcast has a
        // matching finish.
        Intent intent2 = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
        intent2.setAction("finishPayloadAction");
        intent2.putExtra("payloadUuid", this.payloadUuid);
        intent2.putExtra("payloadType", 10);
        this.context.sendBroadcast(intent2);
    }
}
