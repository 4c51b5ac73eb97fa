/*
 * Applies an always-on VPN payload. configure reads the target package and payload UUID from an
 * intent. apply then sets or clears the device's always-on VPN app through DevicePolicyManager.
 * Outcomes go to PayloadApplicationReceiver as broadcasts tagged with payload type 14 and the
 * UUID: at most one payloadFail broadcast carrying an error type and message, then one
 * finishPayloadAction broadcast on every path. configure must run before apply, and the broadcasts
 * use the context stored by apply.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class VpnProfileApplier implements KioskSetting {
    /**
     * Used to discover installed services that handle the VpnService action.
     */
    private static final Intent VPN_SERVICE_INTENT = new Intent("android.net.VpnService");
    /**
     * Fetched on the first setAlwaysOnVpn call and reused afterwards.
     */
    private DevicePolicyManager devicePolicyManager;
    private Context context;
    /**
     * Holds -1 when the configuring intent had no UUID extra.
     */
    private Integer payloadUuid;
    /**
     * Null, or the text "null" in any letter case, means the always-on VPN should be cleared.
     */
    private String vpnPackage = null;

    @Override
    public final void configure(Intent intent) {
        if (intent.hasExtra("appIdentifier")) {
            this.vpnPackage = intent.getStringExtra("appIdentifier");
        } else {
            AgentLog.trace();
        }
        this.payloadUuid = intent.getIntExtra("UUID", -1);
    }

    @Override
    public final void apply(Context context) {
        this.context = context;
        // setAlwaysOnVpnPackage exists from API level 24; older devices only receive the finish
        // broadcast.
        if (24 <= Build.VERSION.SDK_INT) {
            // A set drops duplicate package names when one app declares several VPN services.
            HashSet<String> vpnApps = new HashSet<>();
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentServices(VPN_SERVICE_INTENT, 0)) {
                if (resolveInfo.serviceInfo != null) {
                    vpnApps.add(resolveInfo.serviceInfo.packageName);
                }
            }
            List<String> vpnPackageList = new ArrayList<>(vpnApps);
            // Clearing is checked before the installed-VPN list, so it works even when no VPN app
            // is installed.
            if (this.vpnPackage == null || this.vpnPackage.equalsIgnoreCase("null")) {
                AgentLog.trace();
                String response = setAlwaysOnVpn(context, null);
                if (response != null) {
                    if (!response.equalsIgnoreCase("ok")) {
                        // Error 6: clearing raised an exception with a message.
                        sendError(6, response);
                    }
                } else {
                    // Error 7: the exception raised while clearing had no message, so the response
                    // was null.
                    sendError(7, "unknown error clearing vpn app");
                }
                sendFinished();
                return;
            } else if (vpnPackageList.size() == 0) {
                AgentLog.trace();
                // Error 2, then control falls through to the single finish broadcast at the end.
                sendError(2, "No VNP apps available");
            } else {
                Iterator<String> it = vpnPackageList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        String matchedPackage = it.next();
                        // The match ignores case, and the installed spelling, not the requested
                        // one, is passed to the policy manager.
                        if (matchedPackage.equalsIgnoreCase(this.vpnPackage)) {
                            String response2 = setAlwaysOnVpn(context, matchedPackage);
                            if (response2 != null) {
                                if (!response2.equalsIgnoreCase("ok")) {
                                    // Errors 4 and 5 mirror 6 and 7, but for setting a package.
                                    sendError(4, response2);
                                }
                            } else {
                                sendError(5, "unknown error setting vpn app");
                            }
                            sendFinished();
                            return;
                        }
                    } else {
                        // Error 3 when no installed VPN package matches; break leads to the final
                        // finish broadcast.
                        sendError(3, "Package is not VPN app");
                        break;
                    }
                }
            }
        } else {
            AgentLog.trace();
        }
        sendFinished();
    }

    /**
     * Returns "ok" on success, otherwise the caught exception's message, which may be null.
     */
    private String setAlwaysOnVpn(Context context, String packageName) {
        try {
            ComponentName adminName = IxlabexAgentDeviceAdminReceiver.getComponentName(context);
            if (devicePolicyManager == null) {
                devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            }
            // The false argument leaves lockdown off, so the device is not blocked from the
            // network while the VPN is down.
            devicePolicyManager.setAlwaysOnVpnPackage(adminName, packageName, false);
            return "ok";
        } catch (PackageManager.NameNotFoundException | UnsupportedOperationException e) {
            return e.getMessage();
        } catch (Exception e) {
            // Any other exception is printed before its message is returned.
            e.printStackTrace();
            return e.getMessage();
        }
    }

    private void sendError(int errorType, String message) {
        // Explicit intent aimed at the receiver class; it is sent through the context stored by
        // apply, so apply must have run first.
        Intent resultIntent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
        resultIntent.setAction("payloadFail");
        resultIntent.putExtra("payloadType", 14);
        resultIntent.putExtra("payloadUuid", payloadUuid);
        resultIntent.putExtra("errorType", errorType);
        resultIntent.putExtra("errorMessage", message);
        context.sendBroadcast(resultIntent);
    }

    private void sendFinished() {
        Intent resultIntent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
        resultIntent.setAction("finishPayloadAction");
        resultIntent.putExtra("payloadUuid", payloadUuid);
        resultIntent.putExtra("payloadType", 14);
        context.sendBroadcast(resultIntent);
    }
}
