/*
 * Re-applies stored profiles when a change in the Wi-Fi networks in range changes which profiles
 * match. On a provisioned device, each updated scan is turned into a sorted SSID list, stored, and
 * compared with the previous list. On a change, the names from LastProfilesReceived whose Profile
 * matches are compared with the names in lastProfilesApplied. If they differ, the jobs registered
 * under networkCheckJob are cancelled and applyProfiles hands every received profile to
 * ProfileApplier, after checking provisioning and the stored state value.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import core.AgentApp;
import core.AgentStatus;
import core.JobRegistry;
import core.PrefsHelper;
import core.Profile;
import core.ProfileApplier;
import core.SsidListSerializer;

import org.json.JSONObject;

public class WifiSSIDListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context mContext, Intent intent) {
        String action = intent.getAction();
        WifiManager wifiMgr = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            // Unprovisioned devices and any broadcast other than scan results are ignored.
            if (!AgentStatus.isProvisioned(mContext)) {
                return;
            }
            if (!WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                return;
            }

            // On API 23 and above a scan without the updated flag is skipped; below it every
            // scan-results broadcast is compared.
            if (Build.VERSION.SDK_INT >= 23 && !intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
                return;
            }
            ArrayList<String> possibleWifis = SsidListSerializer.deserialize(PrefsHelper.getString(
                    mContext, "getPayloadPref", "lastWifiInRange"
            ));
            ArrayList<String> newPossibleWifis = new ArrayList<>();
            for (ScanResult wifi : wifiMgr.getScanResults()) {
                newPossibleWifis.add(wifi.SSID);
            }
            // Both lists are put in one case-insensitive order before equals, which also compares
            // duplicates; an SSID seen from two access points appears twice.
            Collections.sort(newPossibleWifis, String.CASE_INSENSITIVE_ORDER);
            // The new list is saved before the comparison, so the next scan is compared with this
            // one whether or not the profiles change.
            PrefsHelper.put(
                    mContext, "getPayloadPref", "lastWifiInRange",
                    SsidListSerializer.serialize(newPossibleWifis)
            );
            if (possibleWifis.equals(newPossibleWifis)) {
                return;
            }

            // the SSIDs in range changed: find the profiles that match now
            JSONObject profiles = PrefsHelper.getJson(
                    mContext, "getPayloadPref",
                    "LastProfilesReceived"
            );

            JSONObject lastProfilesApplied = PrefsHelper.getJson(
                    mContext, "getPayloadPref", "lastProfilesApplied");
            ArrayList<String> matchingProfiles = new ArrayList<>();
            // A profile whose JSON fails to parse, or whose match check throws, is logged and
            // skipped, and the loop goes on.
            Iterator<String> profileNames = profiles.keys();
            while (profileNames.hasNext()) {
                try {
                    String profileName = profileNames.next();
                    String profileJson = profiles.getString(profileName);
                    JSONObject profileObject = new JSONObject(profileJson);

                    Profile profileWrapper = new Profile(profileObject);
                    if (!profileWrapper.matches(mContext)) {
                        continue;
                    }

                    matchingProfiles.add(profileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ArrayList<String> profilesApplied = new ArrayList<>();
            // Only the keys of lastProfilesApplied matter; their values are not read.
            Iterator<String> it = lastProfilesApplied.keys();
            while (it.hasNext()) {
                profilesApplied.add(it.next());
            }
            Collections.sort(profilesApplied, String.CASE_INSENSITIVE_ORDER);
            Collections.sort(matchingProfiles, String.CASE_INSENSITIVE_ORDER);
            // Example: applied [Office] against now-matching [Office, Guest] differ, so profiles
            // are re-applied; identical sorted lists change nothing.
            if (!profilesApplied.equals(matchingProfiles)) {
                // cancel the pending network check jobs and reapply the profiles
                JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Every job id stored under networkCheckJob is cancelled before the profiles are
                // re-applied.
                for (Integer id : JobRegistry.getJobIds(
                        mContext, "networkCheckJob"
                )) {
                    jobScheduler.cancel(id.intValue());
                }
                // All received profiles are passed on, not only the matching ones.
                applyProfiles();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the device is not provisioned, when the stored state is 11 or below, or
     * when reading the stored profiles throws; returns true once ProfileApplier.apply returns.
     */
    private static boolean applyProfiles() {
        Context context = AgentApp.getContext();
        if (!AgentStatus.isProvisioned(context)) {
            return false;
        }
        final boolean isKnobStateSet = PrefsHelper.getInt(
                context, "IxlabexAgentPrefs", "knobSetStateMachine"
        ) > 11;
        if (!isKnobStateSet) {
            return false;
        }
        try {
            // The stored logic version and profile checksum go to ProfileApplier unchanged, along
            // with the parsed profiles.
            int parsedLogicVersion = PrefsHelper.getInt(
                    context, "getPayloadPref", "last_logic_version"
            );
            int checksum = PrefsHelper.getInt(
                    context, "getPayloadPref",
                    "crcProfiles"
            );
            JSONObject profiles = PrefsHelper.getJson(
                    context, "getPayloadPref",
                    "LastProfilesReceived"
            );
            Iterator<String> profileNames = profiles.keys();

            ArrayList<Profile> profilesToApply = new ArrayList<Profile>();
            while (profileNames.hasNext()) {
                try {
                    // Keys are profile names and each value is a profile as a JSON string; an
                    // entry that fails to parse is left out.
                    String profileJson = profiles.getString(profileNames.next());
                    JSONObject profileObject = new JSONObject(profileJson);
                    profilesToApply.add(new Profile(profileObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new ProfileApplier(context, profilesToApply, parsedLogicVersion, checksum).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
