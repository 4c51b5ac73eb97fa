/*
 * Dispatches a few broadcast actions. A location provider change forwards a location notice only
 * while location is enabled. A profile-applied signal activates or deactivates the Knox license
 * depending on profile state. The nudge action and any other action do nothing.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.AgentApp;
import o.DeviceUtils;
import o.KnoxLicenseHelper;
import o.PrefsHelper;
import o.ProfileState;

/**
 * A receiver to handle various multi-purpose broadcast signals.
 */
public class MultipurposeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case "android.location.PROVIDERS_CHANGED":
                if (!AgentApp.isLocationProviderEnabled(context)) return;
                DeviceUtils.notifyLocationChanged(AgentApp.getContext());
                break;
            case "profileAppliedAction":
                if (!ProfileState.isAllowed()) return;
                // This branch acts only while unknownSourcesKeptOpen is true. Deactivation clears
                // that flag, so a later profileAppliedAction with the profile still not applied
                // stops at this check.
                if (!PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "unknownSourcesKeptOpen")) return;
                if (ProfileState.isApplied()) {
                    KnoxLicenseHelper.activate(context);
                } else {
                    KnoxLicenseHelper.deactivate();
                    PrefsHelper.putBoolean(AgentApp.getContext(), "IxlabexAgentPrefs", "unknownSourcesKeptOpen", false);
                }
                break;
            case "ixlabex.test.nudge":
                // do nothing
                break;
            default:
        }

    }

}
