/*
 * Handles a web-lock kiosk payload Intent in two steps. parse copies the site list, flags, volume
 * setting and optional unlock password into fields, and read then uses them to decide whether to
 * relaunch the chooser activity. Both launch helpers set that activity's component state, store
 * the settings in the payload preferences and start it; they differ only in whether the parsed or
 * an empty site list is stored. The kiosk volume preference links the two steps: parse stores it
 * and detects a change, and read applies the volume restriction. Each return from read is preceded
 * by a finish broadcast.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import eu.ixlabex.mdmagentoem.activity.ActivityChooserActivity;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import org.json.JSONArray;

import agent.DeviceChecks;

public final class WebLockKioskSetting implements KioskSetting {
    /**
     * Set only by parse, to -1 when the intent has no UUID; it is unboxed when the finish
     * broadcast is built, so parse must run before read.
     */
    private Integer payloadUuid;
    private Context appContext;
    private boolean flagsChanged;
    /**
     * The previously applied address, compared against the new site list in read.
     */
    private String oldAddress;
    private JSONArray webLockSites;
    /**
     * Rebuilt by read from oldAddress alone, so it holds zero or one entry.
     */
    private JSONArray currentSites;
    private boolean useLocal;
    private boolean useSdCard;
    private String unlockPassword;
    private boolean allowVolume;
    /**
     * True only when parse saw the stored volume preference differ from the new value.
     */
    private boolean volumeChanged;
    private boolean forceReDownload;

    public WebLockKioskSetting() {
        this.oldAddress = null;
        this.useLocal = false;
        this.useSdCard = false;
        this.unlockPassword = null;
        this.forceReDownload = false;
        this.allowVolume = false;
        this.volumeChanged = false;
        this.flagsChanged = false;
        this.webLockSites = null;
        this.currentSites = null;
    }

    @Override
    public final void parse(final Intent intentPayload) {
        final String stringExtra = intentPayload.getStringExtra("WebLockAddress");
        try {
            // Malformed JSON falls back to an empty array, which read treats as having no sites.
            this.webLockSites = new JSONArray(stringExtra);
        } catch (Exception ex) {
            this.webLockSites = new JSONArray();
        }
        this.volumeChanged = false;
        this.oldAddress = intentPayload.getStringExtra("WebLockOldAddress");
        this.forceReDownload = intentPayload.getBooleanExtra("forceReDownload", false);
        this.useLocal = intentPayload.getBooleanExtra("offlineMode", false);
        this.useSdCard = intentPayload.getBooleanExtra("useSDcard", false);
        this.allowVolume = intentPayload.getBooleanExtra("allowKioskVolume", false);
        this.flagsChanged = intentPayload.getBooleanExtra("flagsHaveChanged", false);
        // The stored value is read before being overwritten, so the two can be compared; for
        // example, a stored false with allowKioskVolume true sets volumeChanged.
        final boolean read = PrefsHelper.read(DeviceAdmin.getContext(), "getPayloadPref", "kioskModeVolumeEnabled");
        boolean kioskModeVolumeEnabled;
        if (this.allowVolume) {
            kioskModeVolumeEnabled = true;
        } else {
            kioskModeVolumeEnabled = false;
        }
        PrefsHelper.putBoolean(DeviceAdmin.getContext(), "getPayloadPref", "kioskModeVolumeEnabled", kioskModeVolumeEnabled);
        if (read != kioskModeVolumeEnabled) {
            this.volumeChanged = true;
        }
        this.payloadUuid = intentPayload.getIntExtra("UUID", -1);
        // If the extra is absent the field keeps its earlier value; an empty string or the text
        // null, in any letter case, clears the password.
        if (intentPayload.hasExtra("forceUnlockPasswordAndroid")) {
            this.unlockPassword = intentPayload.getStringExtra("forceUnlockPasswordAndroid");
            if (this.unlockPassword != null && (this.unlockPassword.isEmpty() || this.unlockPassword.equalsIgnoreCase("null"))) {
                this.unlockPassword = null;
            }
        }
    }

    @Override
    public final void read(final Context context) {
        this.appContext = context;
        // A skipped payload still sends the finish broadcast, but touches no preferences and
        // launches nothing.
        if (DeviceChecks.shouldSkipPayload(context)) {
            this.sendFinishPayloadBroadcast();
            return;
        }
        this.currentSites = new JSONArray();
        if (this.oldAddress != null) {
            this.currentSites.put(this.oldAddress);
        }
        // With no new sites, the chooser is relaunched with an empty list unless the old address
        // is exactly an empty string, in which case nothing is launched.
        if (this.webLockSites.length() <= 0) {
            if (this.currentSites.length() <= 0) {
                this.openLockActivityWithoutSites();
            } else if (this.currentSites.length() == 1) {
                try {
                    if (!this.currentSites.getString(0).equalsIgnoreCase("")) {
                        this.openLockActivityWithoutSites();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                this.openLockActivityWithoutSites();
            }
        } else if (this.currentSites.length() <= 0) {
            this.openLockActivityWithSites();
        } else if (this.forceReDownload) {
            this.openLockActivityWithSites();
        } else if (this.webLockSites.toString().equals(this.currentSites.toString()) && !this.flagsChanged) {
            if (this.volumeChanged) {
                try {
                    // Block volume changes unless the kiosk volume is enabled
                    final boolean b = !PrefsHelper.read(DeviceAdmin.getContext(), "getPayloadPref", "kioskModeVolumeEnabled");
                    final DevicePolicyManager devicePolicyManager = DeviceAdmin.getDevicePolicyManager();
                    final ComponentName adminComponent = DeviceAdmin.getAdminComponent();
                    if (b) {
                        devicePolicyManager.addUserRestriction(adminComponent, "no_adjust_volume");
                    } else {
                        devicePolicyManager.clearUserRestriction(adminComponent, "no_adjust_volume");
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        } else {
            // Any other site difference, or a flag change, relaunches with the new list.
            this.openLockActivityWithSites();
        }
        // Set on every non-skipped path, including those that launch nothing.
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "relaunchedWeblock", true);
        this.sendFinishPayloadBroadcast();
    }

    private void sendFinishPayloadBroadcast() {
        final Intent intent = new Intent(DeviceAdmin.getContext(), PayloadApplicationReceiver.class);
        intent.setAction("finishPayloadAction");
        // Throws if parse never ran, since payloadUuid is only assigned there.
        intent.putExtra("payloadUuid", (int) this.payloadUuid);
        intent.putExtra("payloadType", 16);
        this.appContext.sendBroadcast(intent);
    }

    private void openLockActivityWithSites() {
        final PackageManager packageManager = this.appContext.getPackageManager();
        packageManager.setComponentEnabledSetting(new ComponentName(this.appContext.getPackageName(), ActivityChooserActivity.class.getName()), 1, 1);
        final Intent intent = new Intent(this.appContext, ActivityChooserActivity.class);
        intent.addFlags(268435456);
        // All preferences are written before startActivity is called.
        PrefsHelper.write(this.appContext, "getPayloadPref", "webLockSites", this.webLockSites);
        PrefsHelper.putBoolean(this.appContext, "getPayloadPref", "webLockUseLocal", this.useLocal);
        PrefsHelper.putBoolean(this.appContext, "getPayloadPref", "useSDcard", this.useSdCard);
        // A null password, as parse produces for empty input, is passed through unchanged.
        PrefsHelper.putString(this.appContext, "getPayloadPref", "webLockPasswordUnlockPref", this.unlockPassword);
        this.appContext.startActivity(intent);
    }

    private void openLockActivityWithoutSites() {
        final PackageManager packageManager = this.appContext.getPackageManager();
        packageManager.setComponentEnabledSetting(new ComponentName(this.appContext.getPackageName(), ActivityChooserActivity.class.getName()), 1, 1);
        final Intent intent = new Intent(this.appContext, ActivityChooserActivity.class);
        intent.addFlags(268435456);
        // Same steps as openLockActivityWithSites, except that an empty site list is stored.
        PrefsHelper.write(this.appContext, "getPayloadPref", "webLockSites", new JSONArray());
        PrefsHelper.putBoolean(this.appContext, "getPayloadPref", "webLockUseLocal", this.useLocal);
        PrefsHelper.putBoolean(this.appContext, "getPayloadPref", "useSDcard", this.useSdCard);
        PrefsHelper.putString(this.appContext, "getPayloadPref", "webLockPasswordUnlockPref", this.unlockPassword);
        this.appContext.startActivity(intent);
    }
}
