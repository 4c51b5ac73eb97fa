package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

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
            case "restrictionCommand":
            case "reportSingleError":
            case "allowedAppsCommand":
            case "appLockCommand":
            case "webLockCommand":
            case "wipeDeviceCommand":
            case "wifiCommand":
            case "webFilterCommand":
            case "staticIpCommand":
            case "setVideoOptionsCommand":
            case "passcodeCommand":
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
}
