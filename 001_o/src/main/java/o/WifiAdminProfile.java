/*
 * Each received broadcast waits 15 seconds and then samples the device's connectivity. Owner
 * status, the hasLow flag, the forced-whitelist preference and the active transports are stored in
 * the receiver's fields. The delayed task then broadcasts a ChangeOfConnection intent carrying an
 * isInternetPresent flag and sends the same flag to an installed learning app's receiver. Unless
 * internet is present and either Wi-Fi is connected or hasLow is false, it calls reconnectWifi,
 * which reads the fields the task has just set. buildNetworkJson gathers the same signals on its
 * own into a JSONObject status snapshot.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import com.renvivex.sdk.SDKDeviceHelper;
import com.renvivex.sdk.SDKNetworkHelper;

import org.json.JSONObject;

/**
 * 監聽網絡變化：廣播連線狀態，並按設定重新開啟 Wi-Fi
 */
public final class WifiAdminProfile extends BroadcastReceiver {
    /**
     * These flags stay false until the delayed task in onReceive runs, and reconnectWifi reads
     * them, so it must only be called after the task has filled them.
     */
    boolean isDO = false;
    boolean isPO = false;
    boolean hasLow = false;
    boolean forcedWhitelist = false;
    /**
     * usesEth and usesSim come from the active network's transports on API 23 and up, and from
     * per-type connection state below 23.
     */
    boolean usesEth = false;
    boolean usesSim = false;
    /**
     * The isCon flags come from ConnectionState, separately from the transport flags, and decide
     * whether internet counts as present.
     */
    boolean isConEth = false;
    boolean isConWif = false;
    boolean isConMob = false;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Nothing happens while the agent is inactive, or on devices that are not Renvivex or have no
        // Wi-Fi module.
        if (!AgentStatus.isActive(context)) {
            return;
        }
        intent.getAction();
        // The delayed work is scheduled only when the vendor check passes and the SDK reports a
        // Wi-Fi module.
        if (!DeviceVendor.isRenvivex() || !SDKDeviceHelper.I.hasWifiModule()) {
            return;
        }
        // 延遲15秒 設定
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                buildNetworkJson(AppContext.get());
                // Owner state, hasLow and the forced-whitelist preference are cached in fields so
                // that reconnectWifi can branch on them.
                isDO = DeviceUtils.isDeviceOwner(context);
                DevicePolicyManager devicePolicyManager = 
                        (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                isPO = devicePolicyManager.isProfileOwnerApp(context.getPackageName());
                hasLow = ((WifiPolicy.Checker) null).hasLow(context);
                forcedWhitelist = PrefsHelper.getBoolean(
                        context,
                        "getPayloadPref",
                        "forcedWiFiWhitelist");
                // If the connectivity service can't be obtained, the task ends here with no
                // broadcast and no reconnect.
                ConnectivityManager cm = null;
                try {
                    cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    handler.removeCallbacks(this);
                    return;
                }
                // On API 23 and up the default active network's transports set usesSim and
                // usesEth. When the capabilities come back null or the call throws, both fields
                // keep whatever value they held before.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                        if (networkCapabilities != null) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            }
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                usesSim = true;
                            } else {
                                usesSim = false;
                            }
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                usesEth = true;
                            } else {
                                usesEth = false;
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // Below API 23 each network type is queried on its own, and a missing info
                    // object or an exception sets that flag to false.
                    try {
                        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        if (wifiNetworkInfo != null) {
                            wifiNetworkInfo.isConnected();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        NetworkInfo eth0NetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                        if (eth0NetworkInfo != null) {
                            eth0NetworkInfo.isAvailable();
                            eth0NetworkInfo.isConnected();
                            eth0NetworkInfo.isConnectedOrConnecting();
                            eth0NetworkInfo.isRoaming();
                            eth0NetworkInfo.isFailover();
                        }
                        if (eth0NetworkInfo != null && eth0NetworkInfo.isConnected()) {
                            usesEth = true;
                        } else {
                            usesEth = false;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        usesEth = false;
                    }
                    try {
                        NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                            usesSim = true;
                        } else {
                            usesSim = false;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        usesSim = false;
                    }
                }

                if (Build.VERSION.SDK_INT >= 28) {
                    SpecialPermission.isMissing();
                }
                // These checks are independent of the transport flags. The active network could be
                // cellular, so usesSim is true, while isConWif is also true.
                isConWif = ConnectionState.isWifiConnected(context);
                isConEth = ConnectionState.isEthernetConnected(context);
                isConMob = ConnectionState.isMobileConnected(context);
                // The else branch is reached only when mobile data is connected and neither Wi-Fi
                // nor Ethernet is.
                if (
                        (ConnectionState.isWifiConnected(context) == true)
                        || (ConnectionState.isEthernetConnected(context) == true)
                        || (ConnectionState.isMobileConnected(context) == false)
                ) {

                } else {
                    if (Build.VERSION.SDK_INT < 28) {
                        ConnectivityManager inConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = inConnMgr.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            networkInfo.getType();
                            networkInfo.getSubtype();
                        }
                    } else {
                        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        Network n = connMgr.getActiveNetwork();
                        NetworkCapabilities nc = connMgr.getNetworkCapabilities(n);
                        nc.getLinkDownstreamBandwidthKbps();
                    }
                }

                // Any one connected type is enough. For example, Ethernet connected with Wi-Fi and
                // mobile down gives true.
                boolean isInternetPresent = false;
                if ((isConEth == true) || (isConWif == true) || (isConMob == true)) {
                    isInternetPresent = true;
                }

                // The ChangeOfConnection intent is implicit and is sent through the application
                // context.
                Intent internetState = new Intent();
                internetState.setAction("ChangeOfConnection");
                internetState.putExtra("isInternetPresent", isInternetPresent);
                AppContext.get().getApplicationContext().sendBroadcast(internetState);

                Context safeContext = AppContext.get();
                boolean learnAppInstalled = false;
                PackageManager packageManager = safeContext.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // exception is what marks the app as not installed.
                try {
                    packageManager.getPackageInfo("eu.ixlabex.chimpalearn", PackageManager.GET_ACTIVITIES);
                    learnAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    learnAppInstalled = false;
                }

                if (learnAppInstalled == true) {
                    // The explicit broadcast to the app's AgentReceiver carries request code 0 and
                    // the internet flag as its value. FLAG_INCLUDE_STOPPED_PACKAGES lets it reach
                    // the app even while the app is in the stopped state.
                    Intent extBR = new Intent();
                    extBR.setAction("ixlabex.agent.requestAction");
                    extBR.putExtra("ixlabexAgentRequest", 0);
                    extBR.putExtra("ixlabexAgentValue", isInternetPresent);
                    extBR.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    ComponentName agentReceiver = new ComponentName(
                            "eu.ixlabex.chimpalearn",
                            "eu.ixlabex.chimpalearn.receiver.AgentReceiver");
                    extBR.setComponent(agentReceiver);
                    safeContext.sendBroadcast(extBR);
                }

                // With Ethernet up, Wi-Fi down and hasLow true, the condition fails and
                // reconnectWifi runs. The same state with hasLow false skips it.
                if ((isInternetPresent == true && (isConWif == true || hasLow == false))) {

                } else {
                    reconnectWifi(context, intent);
                }

                // The running Runnable is no longer queued, so this removes only other pending
                // posts of the same object.
                handler.removeCallbacks(this);
            }
        }, 15000);
    }

    /**
     * The decision comes from the cached fields plus the forceWifiAutoReconnect preference. With
     * the preference off, Wi-Fi is reconnected only when hasLow is true. With it on for a device
     * owner, having no SIM or Ethernet transport is enough. When one of them is active, both isPO
     * and hasLow are needed, so forcedWhitelist alone never triggers it. With it on for a profile
     * owner that is not device owner, hasLow decides. For example, preference on, device owner,
     * usesEth true, forcedWhitelist true and hasLow false gives no reconnect.
     */
    final void reconnectWifi(Context context, Intent intent) {

        PrefsHelper.getBoolean(
                context,
                "getPayloadPref",
                "forcedWiFiWhitelist");

        boolean reconnect = false;
        boolean force = PrefsHelper.getBoolean(
                AppContext.get(),
                "IxlabexAgentPrefs",
                "forceWifiAutoReconnect");
        if (force) {
            if (isDO) {
                if (usesSim || usesEth) {
                    if (hasLow || forcedWhitelist == true) {
                        if (isPO && hasLow) {
                            reconnect = true;
                        }
                    }
                } else {
                    reconnect = true;
                }
            } else if (isPO) {
                if (hasLow) {
                    reconnect = true;
                }
            }
        } else {
            if (hasLow) {
                reconnect = true;
            }
        }
        // Nothing is done below API 23, even when reconnect is true.
        if (reconnect && Build.VERSION.SDK_INT >= 23) {

            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // getParcelableExtra returns null when the triggering intent has no such extra, and in
            // that case Wi-Fi is explicitly enabled below.
            NetworkInfo networkInfo = intent.getParcelableExtra(wm.EXTRA_NETWORK_INFO);
            try {
                wm.getWifiState();
            } catch (Exception E6) {

            }

            // The reconnect request is issued before any of the enable calls, whatever state Wi-Fi
            // is in.
            wm.reconnect();

            // Any exception in this block falls back to enabling Wi-Fi and logging the stack
            // trace.
            try {
                if (networkInfo == null) {
                    wm.setWifiEnabled(true);
                }

                if (Build.VERSION.SDK_INT < 28) {
                    networkInfo.getState();
                }
            } catch (Exception e2) {
                wm.setWifiEnabled(true);
                e2.printStackTrace();
            }
            // setWifiEnabled(true) is called again here regardless of the isWifiEnabled result.
            // Only a NullPointerException is caught, so other exceptions propagate out of the
            // method.
            try {
                boolean enabled = wm.isWifiEnabled();
                if (enabled == false) {
                    wm.setWifiEnabled(true);
                }
                wm.setWifiEnabled(true);
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * Builds a status snapshot of owner state, transports, connection flags and MAC addresses. The
     * "exception" key is set when the connectivity block throws. Renvivex devices also get the
     * "osdk_*" and "isdk_icnc" keys.
     */
    public static JSONObject buildNetworkJson(Context context) {
        JSONObject json = new JSONObject();
        boolean usesWifi = false;
        boolean usesEth = false;
        boolean usesSim = false;

        DeviceUtils.isDeviceOwner(context);
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        devicePolicyManager.isProfileOwnerApp(context.getPackageName());
        ((WifiPolicy.Checker) null).hasLow(context);
        PrefsHelper.getBoolean(
                context,
                "getPayloadPref",
                "forcedWiFiWhitelist");

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // On API 23 and up the flags come from the active network's capabilities. Null
            // capabilities or a swallowed exception leave all three flags false.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    if (networkCapabilities == null) {
                    } else {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            usesWifi = true;
                        } else {
                            usesWifi = false;
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            usesSim = true;
                        } else {
                            usesSim = false;
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            usesEth = true;
                        } else {
                            usesEth = false;
                        }
                    }
                } catch (Exception e2) {
                }
            } else {
                // Below API 23 Wi-Fi, Ethernet and mobile are each checked through their own
                // NetworkInfo, and the flag is true only when that info exists and is connected.
                usesWifi = false;
                try {
                    NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                        usesWifi = true;
                    } else {
                        usesWifi = false;
                    }
                } catch (Exception e2) {
                }
                try {
                    NetworkInfo eth0NetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                    if (eth0NetworkInfo != null && eth0NetworkInfo.isConnected()) {
                        usesEth = true;
                    } else {
                        usesEth = false;
                    }
                } catch (Exception e2) {
                    usesEth = false;
                }
                try {
                    NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                        usesSim = true;
                    } else {
                        usesSim = false;
                    }
                } catch (Exception e2) {
                }

            }
            // 沒有活動網絡時此處拋出例外，並記錄到 json
            cm.getActiveNetworkInfo().getType();
        } catch (Exception e2) {
            try {
                json.put("exception", "ConnectivityManager");
            } catch (Exception e3) {
            }
        }
        // specPerm is true below Android P. From P on it is the negation of
        // SpecialPermission.isMissing(), so a permission that is not missing yields true.
        boolean specPerm = false;
        int readSDK = Build.VERSION.SDK_INT;
        if (readSDK < Build.VERSION_CODES.P) {
            specPerm = true;
        } else {
            specPerm = SpecialPermission.isMissing();
            specPerm = !specPerm;
        }
        // These ConnectionState flags are reported next to the transport flags and can disagree
        // with them. For example, a cellular default network with Wi-Fi also connected gives
        // usesWifi false and isConWif true.
        boolean isConWif = ConnectionState.isWifiConnected(context);
        boolean isConEth = ConnectionState.isEthernetConnected(context);
        boolean isConMob = ConnectionState.isMobileConnected(context);

        // MAC addresses are fetched outside the try block, so an exception from these calls is not
        // caught in this method.
        String ethmac = DeviceUtils.getEthernetMac();
        String wifmac = DeviceUtils.getWifiMac();

        // If any put or lookup throws, the keys after it are missing, but the partly filled object
        // is still returned without an error.
        try {
            json.put("isDO", DeviceUtils.isDeviceOwner(context));
            DevicePolicyManager devicePolicyManager1 = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            json.put("isPO", devicePolicyManager1.isProfileOwnerApp(context.getPackageName()));
            json.put("hasLow", ((WifiPolicy.Checker) null).hasLow(context));
            json.put("hasFww", PrefsHelper.getBoolean(
                    context,
                    "getPayloadPref",
                    "forcedWiFiWhitelist"));
            json.put("specPerm", specPerm);
            json.put("usesWifi", usesWifi);
            json.put("usesEth", usesEth);
            json.put("usesSim", usesSim);
            json.put("isConWif", isConWif);
            json.put("isConEth", isConEth);
            json.put("isConMob", isConMob);
            json.put("ethmac", ethmac);
            json.put("wifmac", wifmac);

            // The osdk_HWM, osdk_mac and isdk_icnc keys are added only when the vendor check
            // passes.
            if (DeviceVendor.isRenvivex()) {
                boolean hasWifiModule = SDKDeviceHelper.I.hasWifiModule();
                // osdk_HWM always mirrors the SDK's hasWifiModule result, true or false.
                if (hasWifiModule == true) {
                    json.put("osdk_HWM", true);
                } else {
                    json.put("osdk_HWM", false);
                }

                String osdkmac = SDKNetworkHelper.I.getMac();
                json.put("osdk_mac", osdkmac);

                // isdk_icnc records the SDK's own cable-connection check, which is separate from
                // the isConEth flag above.
                boolean isOsdkICNC = SDKNetworkHelper.I.isCableNetworkConnected();
                json.put("isdk_icnc", isOsdkICNC);
            }
        } catch (Exception e3) {
        }
        return json;
    }
}
