/*
 * Writes a device-owner Wi-Fi configuration lockdown global setting and reports the policy's
 * status, and offers static helpers that test the transport of the active network. apply writes
 * the setting only when the app is device owner and the platform is API 23 or later, then always
 * reports with status false. remove and verify write nothing and only report, with status true and
 * false respectively. Each report goes through report, which hands off to R.write.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public final class ForceWifiWhitelistingPolicy implements Policy {
    /**
     * Set only by the one-argument constructor; apply unboxes it on device owners, so it must be
     * non-null before apply runs there.
     */
    private Boolean enabled;

    public ForceWifiWhitelistingPolicy() {
    }

    /**
     * Before API 28 this uses the legacy NetworkInfo type code of the active network; from 28 on
     * it reads the transport flags of the active network's capabilities, and any exception there,
     * including a null network or capabilities, yields false.
     */
    public static boolean isEthernetConnected(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean connected = false;
        if (sdkInt < 28) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 9) {
                connected = true;
            }
            return connected;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(3);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same two-path check as isEthernetConnected with another type code; the flag starts true and
     * is cleared when there is no active network, it is disconnected, or its type differs, so the
     * outcome matches the other helpers.
     */
    public static boolean isWifiConnected(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean connected = true;
        if (sdkInt < 28) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getType() != 1) {
                connected = false;
            }
            return connected;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(1);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same check again, but boxed; both paths return a non-null Boolean.
     */
    public static Boolean isCellularConnected(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean connected = false;
        if (sdkInt < 28) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 0) {
                connected = true;
            }
            return connected;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            return Boolean.valueOf(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(0));
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    public ForceWifiWhitelistingPolicy(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(Context context) {
        // Writing this global setting is only attempted for a device-owner app; otherwise apply
        // goes straight to the report.
        if (DeviceOwnerHelper.isDeviceOwner(context)) {
            o.AdvancedRestrictionPolicy lockdown = new o.AdvancedRestrictionPolicy(this.enabled.booleanValue());
            String key = "wifi_device_owner_configs_lockdown";
            String off = "0";
            // Below API 23 nothing is written, yet the report below still runs.
            if (Build.VERSION.SDK_INT >= 23) {
                // The setting is stored as "1" when the wrapped value is true and "0" otherwise.
                GlobalSetting setting = new GlobalSetting(key, lockdown.value ? "1" : off);
                String name = setting.name;
                String value = setting.value;
                SettingsController.getInstance().setGlobalSetting(name, value);
            }
        }
        // Reported with status false whether or not the setting was written.
        report(context, false, null);
    }

    @Override
    public final void report(Context context, boolean status, String message) {
        androidx.activity.R.write(this, context, status, message);
    }

    @Override
    public final void remove(Context context) {
        // Nothing written by apply is undone here; only a report with status true is made.
        report(context, true, null);
    }

    @Override
    public final void verify(Context context) {
        report(context, false, null);
    }

    @Override
    public final void onIntent(Intent intent) {
    }

    @Override
    public final String getKey() {
        return "forceWiFiWhitelisting";
    }
}
