/*
 * Reapplies stored profiles when a job scheduled for a given network state runs while the device
 * is still in that state. onStartJob compares the extras "INFO", "TYPE" and "DISCONNECT" with the
 * active network. Whenever the device is offline or not on Wi-Fi, it clears the stored
 * "lastWifiInRange" list. On a match it calls applyProfiles. That method requires an active agent
 * and a stored state value above 11, rebuilds the profiles from stored JSON, registers for
 * "profileAppliedAction" and starts ProfileElaborator. The job then stays alive until that
 * broadcast arrives, and onStopJob drops the receiver.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PersistableBundle;

import java.util.ArrayList;
import java.util.Iterator;

import core.AppContext;
import core.AgentStatus;
import core.PrefStore;
import core.Profile;
import core.ProfileElaborator;
import core.ProfileApplyTracker;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkCheckJob extends JobService {

    public static final String TAG = "NetworkCheckJob";

    private BroadcastReceiver profileAppliedReceiver;

    private boolean receiverRegistered = false;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        this.jobParameters = jobParameters;

        try {
            PersistableBundle bundle = jobParameters.getExtras();
            Integer type = null;
            // A missing DISCONNECT extra counts as 1, meaning disconnected; 0 means connected, the
            // same encoding used for the current state below.
            Integer disconnected = 1;
            String info = null;
            if (bundle.containsKey("INFO")) {
                info = bundle.getString("INFO");
            }
            if (bundle.containsKey("TYPE")) {
                type = bundle.getInt("TYPE");
            }
            if (bundle.containsKey("DISCONNECT")) {
                disconnected = bundle.getInt("DISCONNECT");
            }
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = null;
            if(cm != null) activeNetwork = cm.getActiveNetworkInfo();
            String curinfo = null;
            Integer curtype = null;
            // Defaults to 1 so that having no active network is read as disconnected.
            Integer curDisconnected = 1;
            if(activeNetwork != null) {
                curinfo = activeNetwork.getExtraInfo();
                curtype = activeNetwork.getType();
                // Maps availability onto the extra's encoding: available gives 0, unavailable
                // gives 1.
                curDisconnected = activeNetwork.isAvailable()? 0:1;
            }

            // When curDisconnected is 0 an active network exists, so curtype is set and the
            // unboxing here never meets null.
            if(curDisconnected == 1 || curtype != ConnectivityManager.TYPE_WIFI){
                PrefStore.write(this,"getPayloadPref","lastWifiInRange",new JSONArray());

            }
            // profiles are applied only when the scheduled connection state still matches the current one
            if(disconnected.equals(curDisconnected)) {
                // Example: a job scheduled with DISCONNECT 1 that runs while the device is still
                // offline applies profiles without checking type or info.
                if(!disconnected.equals(0)){
                    return applyProfiles();
                }
                // When connected, both the extra info and the network type must match. Example: a
                // job scheduled for TYPE_WIFI with one extra info does not apply on a different
                // Wi-Fi network. A missing TYPE leaves type null, and type.equals throws
                // NullPointerException, which is caught below.
                if(java.util.Objects.equals(info, curinfo) && type.equals(curtype)) {
                    return applyProfiles();
                }
            }

        } catch (NullPointerException e){
        }
        // Reached on any mismatch or a NullPointerException; the job ends at once without applying
        // anything.
        return false;


    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        this.jobParameters.getJobId();
        if (profileAppliedReceiver != null && receiverRegistered) {
            try {
                unregisterReceiver(profileAppliedReceiver);
            }catch(Exception e) {

            }
            // Cleared even if unregistering threw, so a later stop does not try again.
            receiverRegistered = false;
        }
        return false;
    }

    JobParameters jobParameters;

    /**
     * Its result goes straight back to JobScheduler from onStartJob: true only after the receiver
     * is registered and elaboration has started, false when the agent is inactive, the state is
     * too low or setup threw.
     */
    private boolean applyProfiles() {
        if(AgentStatus.isActive(this)) {
            // Profiles are applied only once this stored state value is above 11; any lower value,
            // including a missing one, ends the job.
            int state = PrefStore.getInt(this, "IxlabexAgentPrefs", "knobSetStateMachine");
            if (state > 11) {
                jobParameters.getJobId();
                Context context = AppContext.get();
                try {
                    int lastLogicVersion = PrefStore.getInt(context, "getPayloadPref", "last_logic_version");
                    int crcProfiles = PrefStore.getInt(context, "getPayloadPref", "crcProfiles");
                    JSONObject oldProfiles = PrefStore.getJSONObject(context, "getPayloadPref", "LastProfilesReceived");
                    Iterator<String> iter = oldProfiles.keys();
                    ArrayList<Profile> profiles = new ArrayList<>();
                    while (iter.hasNext()) {
                        Profile profile;
                        String key = iter.next();
                        String locntent = oldProfiles.getString(key);
                        JSONObject jtemp = new JSONObject(locntent);
                        profile = new Profile(jtemp);
                        profiles.add(profile);
                    }
                    // Unregistering is wrapped because onStopJob may already have removed this
                    // receiver.
                    profileAppliedReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            try {
                                context.unregisterReceiver(this);
                            }catch (Exception e) {

                            }
                            jobParameters.getJobId();
                            ProfileApplyTracker.onApplied("networkCheckJob");
                            jobFinished(jobParameters, false);
                        }
                    };
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        registerReceiver(profileAppliedReceiver, new IntentFilter("profileAppliedAction"), Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        registerReceiver(profileAppliedReceiver, new IntentFilter("profileAppliedAction"));
                    }
                    // Set only after registerReceiver returns, so a failed registration leaves the
                    // flag false.
                    receiverRegistered = true;
                    ProfileElaborator elaborateProfile = new ProfileElaborator(context, profiles, lastLogicVersion, crcProfiles);
                    elaborateProfile.elaborate();
                    // Keeps the job alive until the completion broadcast calls jobFinished.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

}
