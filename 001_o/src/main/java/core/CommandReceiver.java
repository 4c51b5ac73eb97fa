package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import o.AuthConfigTask;
import o.KioskSetting;

/**
 * Runs the commands the agent sends itself: an explicit broadcast whose String extra "COMMAND"
 * names the command. The other extras (UUID, caller, actionId, the payload values) are the
 * command's input and go to its handler with the intent.
 */
public class CommandReceiver extends BroadcastReceiver {

    private static final String TAG = "CommandReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("COMMAND");
        if (command == null) {
            return;
        }
        switch (command) {
            case "setVideoOptionsCommand":
                run(new AuthConfigTask(), context, intent);
                break;
            case "restrictionCommand":
                runRestriction(context, intent);
                break;
            case "passcodeCommand":
                run(new o.PasswordPolicySetting(), context, intent);
                break;
            case "updateInfosCommand": {
                // The device-info update, as the scheduled UpdateInfoJob sends it.
                agent.UpdateDeviceInfoCommand update = new agent.UpdateDeviceInfoCommand();
                try {
                    update.setIntent(intent);
                    update.execute(context);
                } catch (Exception e) {
                    Log.w(TAG, "Device-info update failed", e);
                }
                break;
            }
            case "VPNPackageCommand": {
                // The always-on VPN app of the VPN package payload (appIdentifier; none clears it).
                o.VpnProfileApplier vpn = new o.VpnProfileApplier();
                vpn.setIntent(intent);
                vpn.apply(context);
                break;
            }
            case "reportError": {
                // A list of action errors (REPORT_ERROR_LIST) goes to the server's error report.
                o.ReportErrorCommand report = new o.ReportErrorCommand();
                report.setIntent(intent);
                report.apply(context);
                break;
            }
            case "globalProxyCommand": {
                // The global proxy payload (host and port extras; no host clears the proxy).
                o.deActivateLicense setting = new o.deActivateLicense();
                setting.setIntent(intent);
                setting.apply(context);
                break;
            }
            // Known commands whose handlers are not part of the build yet: nothing is run.
            case "reportSingleError":
            case "allowedAppsCommand":
            case "appLockCommand":
            case "webLockCommand":
            case "wipeDeviceCommand":
            case "wifiCommand":
            case "webFilterCommand":
            case "staticIpCommand":
            case "installApkCommand":
            case "fetchLocationCommand":
            case "disableLostModeCommand":
            case "cellularCommand":
                Log.w(TAG, "No handler in the build for " + command + " (caller " + intent.getStringExtra("caller") + ")");
                break;
            default:
                Log.w(TAG, "Unknown command " + command);
                break;
        }
    }

    /** A setting or command: reads its intent, then is applied. */
    private static void run(KioskSetting setting, Context context, Intent intent) {
        setting.setIntent(intent);
        setting.apply(context);
    }

    /**
     * One restriction of a RestrictionsKnobSet: the rule named by the RESTRICTION extra takes the
     * PARAM extra and applies itself, answering the restriction queue. A name with no rule in the
     * build answers it as failed, so the knob set reports the error.
     */
    private static void runRestriction(Context context, Intent intent) {
        String name = intent.getStringExtra("RESTRICTION");
        o.PolicyRule rule = null;
        if ("allowCamera".equals(name)) {
            rule = new o.CameraPolicy(null);
        } else if ("allowUnknownSources".equals(name)) {
            rule = new o.AllowUnknownSourcesRule(null);
        } else if ("homeLauncher".equals(name)) {
            rule = new o.DeviceUtil();
        } else if ("forceWiFiWhitelisting".equals(name)) {
            Policy policy = new ForceWifiWhitelistingPolicy(intent.getBooleanExtra("PARAM", false));
            policy.apply(context);
            return;
        }
        if (rule == null) {
            // The emergency-mode days are applied by the merge itself (DistressChecker).
            boolean failed = !"distressDaysForEmergencyMode".equals(name);
            Intent result = new Intent("restrictionInternalQueueBroadcast");
            result.setPackage(context.getPackageName());
            result.putExtra("ERROR", failed);
            result.putExtra("RESTRICTION_NAME", name);
            context.sendBroadcast(result);
            if (failed) {
                Log.w(TAG, "No rule in the build for the restriction " + name);
            }
            return;
        }
        rule.onIntent(intent);
        rule.run(context);
    }
}
