/*
 * Drops one expired profile from the last received profile set and passes the rest on. When
 * enrolled and the knobSetStateMachine value is above 11, it reads the stored logic version, CRC
 * and profile JSON. It builds a ProfileEntry for every profile whose numeric key differs from the
 * job's "profileID" extra, then runs a ProfileExpiryTask with that filtered list and the two
 * stored numbers.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import o.AppContextHolder;
import o.AgentState;
import o.PrefsHelper;
import o.ProfileEntry;
import o.ProfileExpiryTask;
import o.JobLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileExpireJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params){

        Context context=AppContextHolder.get();
        if (AgentState.isEnrolled(context)) {
            if (PrefsHelper.readInt(context, "IxlabexAgentPrefs", "knobSetStateMachine") > 11) {
                Integer expiredProfileID = (Integer) params.getExtras().get("profileID");
                try {
                    int lastLogicVersion = PrefsHelper.readInt(context, "getPayloadPref", "last_logic_version");
                    int lastCRC = PrefsHelper.readInt(context, "getPayloadPref", "crcProfiles");
                    JSONObject profiles = PrefsHelper.readJson(context, "getPayloadPref", "LastProfilesReceived");

                    Iterator<String> keys;
                    keys = profiles.keys();
                    ArrayList<ProfileEntry> filteredProfiles = new ArrayList<>();
                    while (keys.hasNext()) {
                        String currentKey = keys.next();
                        // Keys are parsed as decimal integers, so key "7" is dropped when the
                        // extra is 7; if the extra is absent, equals never matches and every
                        // profile is kept.
                        Integer currentKeyI = Integer.valueOf(currentKey);
                        if (!currentKeyI.equals(expiredProfileID)) {
                            String currentString = profiles.getString(currentKey);
                            JSONObject profile = new JSONObject(currentString);
                            ProfileEntry currentEntry=new ProfileEntry(profile);
                            filteredProfiles.add(currentEntry);
                        }
                    }
                    ProfileExpiryTask profileExpiryTask=new ProfileExpiryTask(context,filteredProfiles,lastLogicVersion,lastCRC);
                    profileExpiryTask.run();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        JobLog.logEvent("expiration");
        // Returning false tells the scheduler this job has no work still running.
        return false;
    }
    @Override
    public boolean onStopJob(JobParameters params){
        return false;
    }

}
