/*
 * Applies a location precision level from 0 to 3 by writing the location_mode secure setting
 * through DevicePolicyManager. It saves the requested level in preferences first and reports each
 * outcome with sendResult, where true marks a failure. Unlike the cross-profile rule, it is
 * flagged for every management scope except legacy. A static helper, isUnsupported, maps a knob
 * set name and setting key to whether the running SDK level is too low for that setting.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import o.PreferenceStore;

public final class LocationPrecisionRule implements IntegerRestriction {

    /**
     * Null when built by the no-argument constructor; apply treats null as 0.
     */
    private Integer precision;

    public LocationPrecisionRule() {
    }

    public LocationPrecisionRule(Integer num) {
        this.precision = num;
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        int locationPrecisionLevel;
        int locationPrecisionDefaultValue = this.precision == null ? 0 : this.precision.intValue();
        // Only 0 through 3 pass; for example 5 is reported as "5" is an unsupported location
        // precision value, and nothing is stored.
        if (locationPrecisionDefaultValue == 0 || locationPrecisionDefaultValue == 1 || locationPrecisionDefaultValue == 2 || locationPrecisionDefaultValue == 3) {
            // The level is saved before any setting change, so it stays saved even when the write
            // below fails.
            PreferenceStore.putInt(context, "getPayloadPref", "locationPrecisionDefaultValue", locationPrecisionDefaultValue);
            locationPrecisionLevel = LocationModeHelper.getLocationMode();
            // Level 0 is saved but never written, and a level equal to the current mode is skipped
            // too. Example: precision 3 with mode 1 writes "3", while precision 2 with mode 2
            // reports success with no write.
            if (locationPrecisionDefaultValue != 0 && locationPrecisionLevel != locationPrecisionDefaultValue) {
                try {
                    devicePolicyManager.setSecureSetting(componentName, "location_mode", String.valueOf(locationPrecisionDefaultValue));
                    sendResult(context, false, null);
                    return;
                } catch (Exception e) {
                    sendResult(context, true, "an error has occurred setting location precision");
                    return;
                }
            }
            sendResult(context, false, null);
            return;
        }
        sendResult(context, true, "\"" + locationPrecisionDefaultValue + "\" is an unsupported location precision value");
    }

    @Override
    public final void execute(Context context) {
        // execute and sendResult both pass this rule to R rather than acting here.
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void onFailure(Context context) {
        sendResult(context, true, null);
    }

    @Override
    public final void sendResult(Context context, boolean z, String str) {
        androidx.activity.R.write(this, context, z, str);
    }

    @Override
    public final void onSuccess(Context context) {
        sendResult(context, false, null);
    }

    @Override
    public final boolean isWorkProfilePolicy() {
        return true;
    }

    @Override
    public final boolean isFullyManagedPolicy() {
        return true;
    }

    @Override
    public final boolean isCorporateOwnedPolicy() {
        return true;
    }

    @Override
    public final boolean isDeviceOwnerPolicy() {
        return true;
    }

    @Override
    public final String getKey() {
        // Same string as the preference key written in apply.
        return "locationPrecisionDefaultValue";
    }

    @Override
    public final boolean isLegacyPolicy() {
        return false;
    }

    // Checks a setting of a knob set against the running SDK level; unknown knob sets give true.
    public static boolean isUnsupported(String knobSet, String key) {
        // Read once; each true answer means the SDK is below the level listed for that key.
        int sdkInt = Build.VERSION.SDK_INT;
        // A null knobSet throws NullPointerException from the string switch. For a null key, the
        // knob sets that test the key throw it too.
        switch (knobSet) {
            case "PowerManagementKnobSet":
            case "AllowedAppsKnobSet":
            case "GlobalHttpProxyKnobSet":
                return false;
            case "AnalyticsKnobSet":
                if (key.equals("advancedNetworkStats")) {
                    return sdkInt < 26;
                }
                return false;
            case "WifiKnobSet":
                switch (key) {
                    case "wifiProxyPac":
                    case "ProxyServer":
                    case "ProxyServerPort":
                        // Example: on SDK 25 ProxyServer gives true and Password gives false.
                        return sdkInt < 26;
                    case "EAPClientConfigurationCertificates":
                    case "EncryptionCertificate":
                    case "Password":
                        return sdkInt < 24;
                    default:
                        return false;
                }
            case "WebContentFilterKnobSet":
                return false;
            case "VpnKnobSet":
                if (key.equals("appIdentifier")) {
                    return sdkInt < 24;
                }
                return false;
            case "StaticIpKnobSet":
                return false;
            case "RestrictionsKnobSet":
                switch (key) {
                    case "allowWallpaperModification":
                    case "allowCrossProfileContactsSearch":
                    case "allowDataRoaming":
                        return sdkInt < 24;
                    case "forceGoogleSafeSearch":
                    case "allowCloudBackup":
                    case "allowManagedProfiles":
                    case "allowPasswordAutoFill":
                        return sdkInt < 26;
                    case "forceAutomaticDateAndTime":
                    case "forceLocationEnabled":
                    case "allowAirplaneMode":
                    case "allowPrinting":
                    case "allowOpenUnmanagedManaged":
                        // Example: allowPrinting on SDK 27 returns true, on 28 false.
                        return sdkInt < 28;
                    case "allowCrossProfileCallerId":
                    case "forceYoutubeSafetyMode":
                    case "allowOutgoingCalls":
                    case "allowConfigMobileNetworks":
                    case "allowShareLocation":
                    case "allowCrossProfileCopyPaste":
                        return sdkInt < 21;
                    case "allowSafeBoot":
                    case "allowBluetoothContactSharing":
                    case "allowParentProfileAppLinking":
                    case "allowNetworkReset":
                        return sdkInt < 23;
                    case "allowOutgoingBeam":
                        return sdkInt < 22;
                    case "allowConfigCellBroadcast":
                        return sdkInt < 21;
                    default:
                        // A key not listed in a known knob set counts as supported.
                        return false;
                }
            case "GeofenceLogsKnobSet":
                if (key.equals("geofenceAreas")) {
                    // Both branches give false, so this set never reports a key as unsupported.
                    return false;
                }
                return false;
            case "PasscodeKnobSet":
                switch (key) {
                    case "allowBiometrics":
                    case "allowUnifiedPassword":
                        return sdkInt < 28;
                    default:
                        return false;
                }
            case "CellularConfigKnobSet":
                if (key.equals("apnList")) {
                    return sdkInt < 28;
                }
                return false;
            case "ManagedConfigKnobSet":
                return false;
            case "RuntimePermissionsKnobSet":
                // Covers every key of this set, depending on the SDK level alone.
                return sdkInt < 23;
            case "AppLockKnobSet":
                switch (key) {
                    case "enableNotificationApps":
                    case "showOverviewButton":
                    case "enableGlobalActionDialog":
                    case "showHomeButton":
                        return sdkInt < 28;
                    case "enableStatusBarSystemInfo":
                    case "enableLockScreen":
                        return sdkInt < 23;
                    default:
                        return false;
                }
            case "WallpaperKnobSet":
                return false;
            case "SharedDeviceConfigKnobSet":
                if (key.equals("lockScreenNote")) {
                    return sdkInt < 24;
                }
                return false;
            default:
                return true;
        }
    }
}
