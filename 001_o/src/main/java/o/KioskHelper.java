package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import eu.ixlabex.mdmagentoem.activity.ActivityChooserActivity;
import eu.ixlabex.mdmagentoem.activity.KioskModeActivity;

import org.json.JSONArray;

/**
 * Kiosk state: the process flags reset at start-up, and which kiosk is set up (a COSU app list, the
 * apps kiosk home or the web kiosk home).
 */
public final class KioskHelper {
    private static volatile boolean running;
    private static volatile boolean pending;

    private KioskHelper() {
    }

    public static void setRunning(boolean isRunning) {
        running = isRunning;
    }

    public static void setPending(boolean isPending) {
        pending = isPending;
    }

    public static boolean isRunning() {
        return running;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setEnabled(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "kioskEnabled", enabled);
    }

    /** A COSU (single-use) app list is stored. */
    public static boolean isCosuActive(Context context) {
        JSONArray cosuApps = PrefsHelper.getJsonArray(context, "getPayloadPref", "CosuAppPrefs");
        return cosuApps != null && cosuApps.length() > 0;
    }

    /** The apps kiosk home (KioskModeActivity) is enabled. */
    public static boolean isKioskModeEnabled(Context context) {
        return isComponentEnabled(context, KioskModeActivity.class);
    }

    /** The web kiosk home (ActivityChooserActivity) is enabled. */
    public static boolean isActivityChooserEnabled(Context context) {
        return isComponentEnabled(context, ActivityChooserActivity.class);
    }

    /** After a reboot, puts the COSU window restriction back while an app list is stored. */
    public static void restoreState(Context context) {
        if (isCosuActive(context) && DeviceUtil.isDeviceOwner(context)) {
            DeviceUtil.addWindowsRestriction(context);
        }
    }

    private static boolean isComponentEnabled(Context context, Class<?> component) {
        try {
            return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, component))
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }
}
