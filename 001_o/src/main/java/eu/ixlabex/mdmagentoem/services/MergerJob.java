/*
 * Reapplies the last stored set of profiles as a scheduled job, but only while the agent reports
 * itself active. onStartJob reads the saved logic version, the profile checksum and the JSON map
 * of last received profiles from the "getPayloadPref" store, and builds one Profile per map value.
 * It registers a receiver for "profileAppliedAction" and then passes the list to
 * ProfileElaborator. The job stays alive until that broadcast arrives and the receiver calls
 * jobFinished. onStopJob unregisters the receiver if it is still marked as registered.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

import core.AppContext;
import core.AgentStatus;
import core.PrefStore;
import core.Profile;
import core.ProfileElaborator;
import core.ProfileApplyTracker;

import org.json.JSONObject;

public class MergerJob extends JobService {

    static final String TAG = "MergerJob";

    /**
     * Kept as a field so onStopJob can unregister it if the job is stopped before the completion
     * broadcast arrives.
     */
    private BroadcastReceiver profileReceiver;

    /**
     * Set just before registration and cleared only in onStopJob; onReceive unregisters the
     * receiver itself without touching this flag.
     */
    private boolean receiverRegistered = false;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        this.jobParameters = jobParameters;

        if(AgentStatus.isActive(this)) {
            jobParameters.getJobId();
            Context context = AppContext.get();
            try {

                int lastLogicVersion = PrefStore.getInt(context, "getPayloadPref", "last_logic_version");
                int crcProfiles = PrefStore.getInt(context, "getPayloadPref", "crcProfiles");
                JSONObject oldProfiles = PrefStore.getJSONObject(context, "getPayloadPref", "LastProfilesReceived");
                // Each value in the stored object is itself a JSON string, parsed again before
                // building a Profile; the keys serve only for lookup. A value that is not valid
                // JSON throws, is caught below, and the job returns false.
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

                // Registered before elaborate() starts, so a completion broadcast sent while
                // elaboration runs is not missed.
                profileReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        context.unregisterReceiver(this);
                        MergerJob.this.jobParameters.getJobId();
                        ProfileApplyTracker.onApplied("cronJob");
                        jobFinished(MergerJob.this.jobParameters, false);
                    }
                };
                receiverRegistered = true;
                // From API 33 a runtime receiver must state whether it is exported; NOT_EXPORTED
                // limits it to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(profileReceiver, new IntentFilter("profileAppliedAction"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(profileReceiver, new IntentFilter("profileAppliedAction"));
                }
                ProfileElaborator elaborateProfile = new ProfileElaborator(context, profiles, lastLogicVersion, crcProfiles);
                elaborateProfile.elaborate();
                // True tells JobScheduler the work goes on asynchronously; the job is held until
                // the receiver calls jobFinished.
                return true;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when the agent is inactive or setup threw; the job ends at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {

        this.jobParameters.getJobId();
        try {
            if (profileReceiver != null && receiverRegistered) {
                unregisterReceiver(profileReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // False means JobScheduler does not reschedule the stopped job.
        return false;
    }

    /**
     * Assigned at the top of onStartJob; the completion receiver and onStopJob both read it.
     */
    JobParameters jobParameters;


}
