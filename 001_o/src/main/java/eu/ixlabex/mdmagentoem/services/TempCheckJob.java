/*
 * Keeps a recurring check alive through the job scheduler. A run that passes the enrollment, API
 * 21 and JobGuards.canScheduleJobs checks resets the job state, logs, finishes itself, and queues
 * the next run under one fixed job ID. The next run is one minute ahead while the deviceIsAwake
 * flag is set, otherwise thirty minutes ahead if the IsEnrolled flag is set. Before each schedule,
 * every ID that JobLog lists for "tempCheckJob" is cancelled. Both paths require any network and
 * persist the job across reboots.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import java.util.ArrayList;

import o.AppContextHolder;
import o.AgentState;
import o.PrefsHelper;
import o.JobGuards;
import o.JobLog;

public class TempCheckJob extends JobService {
    private JobParameters jobParams;
    @Override
    public boolean onStartJob(JobParameters params){
        if (AgentState.isEnrolled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (JobGuards.canScheduleJobs(AppContextHolder.get())) {
                    Context context = AppContextHolder.get();
                    jobParams = params;
                    JobGuards.resetJobState(AppContextHolder.get());
                    JobLog.logEvent("tempCheckJob");
                    // The run is reported done before the next one is queued, so the new schedule
                    // is not tied to this execution.
                    jobFinished(jobParams, false);

                    if (PrefsHelper.readFlag(context, "IxlabexAgentPrefs", "deviceIsAwake")) {
                        scheduleCheck(context);
                    } else if (PrefsHelper.readFlag(AppContextHolder.get(), "IxlabexAgentPrefs", "IsEnrolled")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (JobGuards.canScheduleJobs(context)) {
                                if (JobLog.getScheduledJobIds(context, "tempCheckJob").size() > 0) {
                                    cancelScheduledJobs(context);
                                }
                                PersistableBundle data = new PersistableBundle();
                                data.putString("jobType", "tempCheckJob");
                                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName jobService = new ComponentName(context, TempCheckJob.class);
                                // The ID and extras match scheduleCheck, but the minimum delay is
                                // 30 * 1000 * 60 = 1,800,000 ms, thirty minutes, instead of 60,000
                                // ms.
                                JobInfo job = new JobInfo.Builder(17760704, jobService)
                                        .setMinimumLatency(30 * 1000 * 60)
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                        .setPersisted(true)
                                        .setExtras(data)
                                        .build();
                                // Schedule the job and notify the job scheduler
                                jobScheduler.schedule(job);

                            }
                        }
                    }
                    // Returns true even though jobFinished was already called; runs that fail any
                    // of the outer checks return false instead.
                    return true;
                }
            }
            }
        return false;
    }

    /**
     * Queues the next check one minute ahead; it does nothing unless enrolled, on API 21 or later,
     * and allowed by JobGuards.canScheduleJobs for the passed context.
     */
    public static void scheduleCheck(Context context){
        if (AgentState.isEnrolled(AppContextHolder.get())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (JobGuards.canScheduleJobs(context)){
                    // Scheduling the same ID replaces a pending job anyway, but cancelling first
                    // also removes any other IDs JobLog lists for this type.
                    if (JobLog.getScheduledJobIds(context,"tempCheckJob").size()>0){
                        TempCheckJob.cancelScheduledJobs(context);
                    }
                    PersistableBundle data = new PersistableBundle();
                    data.putString("jobType", "tempCheckJob");
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    ComponentName jobService = new ComponentName(context, TempCheckJob.class);
                    JobInfo job = new JobInfo.Builder(17760704, jobService)
                            .setMinimumLatency(60000)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .setPersisted(true)
                            .setExtras(data)
                            .build();
                    // Schedule the job and notify the job scheduler
                    jobScheduler.schedule(job);

                }
            }
        }

    }
    /**
     * Cancels each ID JobLog lists under "tempCheckJob" without filtering; an empty list cancels
     * nothing.
     */
    public static void cancelScheduledJobs(Context context){
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ArrayList<Integer> cancelJobIDs = JobLog.getScheduledJobIds(context, "tempCheckJob");
        for (Integer actualRunningJobID : cancelJobIDs) {
            jobScheduler.cancel(actualRunningJobID);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
