/*
 * Writes web filter and bookmark settings into a browser's managed app restrictions through the
 * device policy manager, as a short self-rescheduling chain. resetIterations sets a counter to 5,
 * and each run that finds it above zero decrements it. If enrolled with knobSetStateMachine above
 * 11, the run copies the stored whiteList, blackList and bookmarksList into the restrictions, then
 * schedules the next run one minute later. A run that finds the counter at zero, finds no filter
 * keys, or hits an exception returns false without scheduling, which ends the chain.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.Iterator;

import o.AppContextHolder;
import o.AgentState;
import o.PrefsHelper;
import o.JobLog;

import org.json.JSONObject;

public class WebFilterJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // check the counter of the remaining iterations
        Context context = AppContextHolder.get();
        JobLog.logEvent("webFilterJob");
        // Worked example: after a reset, runs see 5, 4, 3, 2, 1 and write 4 down to 0; the sixth
        // run sees 0 and stops without scheduling.
        if (PrefsHelper.readInt(context, "IxlabexAgentPrefs", "webFilterIterationsCounter") > 0) {
            // The decrement comes before the enrollment and state checks, so a run that skips
            // enforcement still uses up one iteration.
            PrefsHelper.writeInt(context, "IxlabexAgentPrefs", "webFilterIterationsCounter", PrefsHelper.readInt(context, "IxlabexAgentPrefs", "webFilterIterationsCounter")-1);
            // enforce webfilters
            if (AgentState.isEnrolled(context)) {
                // knob set state machine must be above 11
                if (PrefsHelper.readInt(context, "IxlabexAgentPrefs", "knobSetStateMachine") > 11) {
                    try {
                        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                        ComponentName policyComponent = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                        Bundle appRestrictions = devicePolicyManager.getApplicationRestrictions(policyComponent, "com.android.chrome");
                        // Copying the current restrictions keeps keys this job does not manage;
                        // only the keys set below are overwritten.
                        Bundle newRestrictions = new Bundle(appRestrictions);

                        JSONObject filterConfig = AgentState.getFilterConfig(AppContextHolder.get());
                        boolean whitelistChanged = false;
                        boolean blacklistChanged = false;
                        boolean bookmarksAdded = false;


                        // Lists are stored as their JSON text. The changed flag is set even if
                        // reading the array failed, so the other keys are still written.
                        if (filterConfig.has("whiteList")) {
                            try {
                                newRestrictions.putString("URLWhitelist", filterConfig.getJSONArray("whiteList").toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            whitelistChanged = true;
                        }

                        if (filterConfig.has("blackList")) {
                            try {
                                newRestrictions.putString("URLBlacklist", filterConfig.getJSONArray("blackList").toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            blacklistChanged = true;

                        }

                        if (filterConfig.has("bookmarksList")) {
                            // managed bookmarks also lock bookmark editing, disable incognito mode
                            // and enable the default search provider
                            try {
                                // If reading the array throws, none of the four bookmark-related
                                // keys are written.
                                String bookmarkList = filterConfig.getJSONArray("bookmarksList").toString();
                                newRestrictions.putString("EditBookmarksEnabled", "false");
                                newRestrictions.putString("IncognitoModeAvailability", "1");
                                newRestrictions.putString("DefaultSearchProviderEnabled", "true");
                                newRestrictions.putString("ManagedBookmarks", bookmarkList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bookmarksAdded = true;
                        }
                        // With none of the three keys present, nothing is written and the method
                        // returns before scheduling, so the chain stops even if iterations remain.
                        if (blacklistChanged || whitelistChanged || bookmarksAdded) {
                            // update chrome restrictions ONLY when needed
                            devicePolicyManager.setApplicationRestrictions(policyComponent, "com.android.chrome", newRestrictions);
                        } else {
                            // do nothing at all if we have no policies set
                            return false;
                        }
                    } catch (Exception e) {
                        // Any failure while reading or writing restrictions ends this run and the
                        // chain, since no next run is scheduled.
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            // schedule next iteration
            scheduleWebFilter(context);
            // Runs that skipped enforcement because of enrollment or state still reach this point
            // and keep the chain going.
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public static void scheduleWebFilter(Context context){
        if (AgentState.isEnrolled(context)) {
            // Every ID JobLog lists for "webFilterJob" is cancelled before rescheduling; a cancel
            // that throws is ignored, so the loop moves on to the next ID.
            if (JobLog.getScheduledJobIds(context,"webFilterJob").size()>0){
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // try to drop all jobs
                Iterator jobIdIterator = JobLog.getScheduledJobIds(context, "webFilterJob").iterator();
                while(jobIdIterator.hasNext()) {
                    Integer actualRunningJobID = (Integer)jobIdIterator.next();
                    try {
                        jobScheduler.cancel(actualRunningJobID);
                    }
                    catch (Exception e){
                        // jobs that cannot be cancelled are skipped
                    }
                }
            }
            PersistableBundle data = new PersistableBundle();
            data.putString("jobType", "webFilterJob");
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName jobService = new ComponentName(context, WebFilterJob.class);
            // One fixed job ID, a one-minute minimum delay, any network, and not persisted, so a
            // pending run does not survive a reboot.
            JobInfo job = new JobInfo.Builder(24042020, jobService)
                    .setMinimumLatency(60000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(false)
                    .setExtras(data)
                    .build();
            // Schedule the job and notify the job scheduler
            jobScheduler.schedule(job);

        }
    }
    public static void schedule(Context context) {
        scheduleWebFilter(context);
    }

    /** Starts a new chain of five enforcing runs. */
    public static void start(Context context) {
        // Only resets the counter and schedules nothing, so the new five runs are consumed by a
        // job that is already pending or scheduled later.
        resetIterations(context);
    }

    public static void resetIterations(Context context){
        // Five is the number of runs the chain can make before the counter stops it.
        PrefsHelper.writeInt(context, "IxlabexAgentPrefs", "webFilterIterationsCounter", 5);
    }
}
