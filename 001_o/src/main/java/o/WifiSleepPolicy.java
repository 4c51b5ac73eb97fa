/*
 * Combines static JobScheduler helpers with a policy that writes the global Wi-Fi sleep setting.
 * Most helpers scan the scheduler's pending jobs: they check or generate an unused id, filter ids
 * by the 'jobType' or 'profileID' extras, dump job timings as JSON, or cancel jobs. Two other
 * helpers compare stored profile JSON objects and record the last run time of each job type in
 * preferences. On the policy side, applyAsAdmin writes the setting, and every result is reported
 * through androidx.activity.R.write.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WifiSleepPolicy implements AdminPolicyCommand {
    /**
     * Only 0, 1 or 2 is written by applyAsAdmin; null or any other value leaves the setting as it
     * was.
     */
    private Integer sleepPolicy;

    public WifiSleepPolicy() {
    }

    /**
     * Check to see that the jobId is not already in use
     */
    public static boolean isJobIdAvailable(Context context, int jobId) {
        // A linear scan over all pending jobs, where any job with the same id means the id is
        // taken.
        List<JobInfo> pendingJobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        for (JobInfo pendingJob : pendingJobs) {
            if (pendingJob.getId() == jobId)
                return false;
        }
        return true;
    }

    /**
     * Cancels all pending jobs.
     */
    public static void cancelAllJobs(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobInfo = jobScheduler.getAllPendingJobs();
        // The list is fetched once, so jobs scheduled while this loop runs are not cancelled.
        for (JobInfo job : jobInfo) {
            jobScheduler.cancel(job.getId());
        }
    }

    /**
     * Draws random ids until isJobIdAvailable accepts one, with no cap on the number of retries.
     * Any exception thrown while checking makes the method return -1.
     */
    public static int generateUniqueJobId() {
        try {
            Context context = ContextProvider.getContext();
            int jobId = -1;
            boolean uniqueId = false;

            while (!uniqueId) {
                // A new Random is made for each draw. nextInt(bound) returns 0 up to bound - 1, so
                // a real id is never negative and -1 can only signal failure.
                jobId = new Random().nextInt(Integer.MAX_VALUE);
                if (isJobIdAvailable(context, jobId))
                    uniqueId = true;
            }

            return jobId;
        } catch (Exception e) {
            e.printStackTrace();

            return -1;
        }
    }

    /**
     * Jobs without a 'jobType' extra are skipped. A null type throws inside the try, the exception
     * is printed, and the ids collected so far are returned.
     */
    public static ArrayList<Integer> getJobIdsByType(Context context, String type) {
        ArrayList<Integer> jobIds = new ArrayList<>();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        try {
            for (JobInfo pendingJob : jobScheduler.getAllPendingJobs()) {
                PersistableBundle extra = pendingJob.getExtras();
                if (extra.containsKey("jobType")) {
                    if (type.equals(extra.getString("jobType")))
                        jobIds.add(pendingJob.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobIds;
    }

    public static ArrayList<Integer> getJobIdsByProfileId(Context context, int profileId) {
        ArrayList<Integer> jobIds = new ArrayList<>();
        // Unlike getJobIdsByType, the pending list is fetched outside the try, so a failure here
        // reaches the caller. Jobs without a 'profileID' extra are skipped, and the rest are
        // compared by getInt.
        List<JobInfo> pendingJobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        try {
            for (JobInfo pendingJob : pendingJobs) {
                PersistableBundle extra = pendingJob.getExtras();
                if (extra.containsKey("profileID")) {
                    if (profileId == extra.getInt("profileID"))
                        jobIds.add(pendingJob.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobIds;
    }

    public static JSONArray getPendingJobInfo(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JSONArray jobData = new JSONArray();
        try {
            for (JobInfo pendingJob : jobScheduler.getAllPendingJobs()) {
                PersistableBundle extra = pendingJob.getExtras();
                JSONObject data = new JSONObject();
                // Jobs that lack a 'jobType' extra are listed under the type 'undefined'.
                String jobType = "undefined";
                if (extra.containsKey("jobType"))
                    jobType = extra.getString("jobType");
                data.put("JobId", pendingJob.getId());
                data.put("JobType", jobType);
                data.put("IntervalMillis", pendingJob.getIntervalMillis());
                data.put("MinLatencyMillis", pendingJob.getMinLatencyMillis());
                data.put("MaxExecDelayMillis", pendingJob.getMaxExecutionDelayMillis());
                // JobInfo.getFlexMillis exists only from API 24 (N), so on older devices the entry
                // has no FlexMillis key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data.put("FlexMillis", pendingJob.getFlexMillis());
                }
                data.put("InitialBackoffMillis", pendingJob.getInitialBackoffMillis());
                jobData.put(data);
            }
        } catch (Exception e) {
        }
        // Any failure during the scan is swallowed, so the array may hold only the jobs read
        // before the failure.
        return jobData;
    }

    /**
     * Returns the ids found in the old profiles but missing from the last received profiles.
     */
    public static ArrayList<Integer> getNewProfileJobIds(Context context) {
        JSONObject lastProfilesReceived = PreferenceStore.getJson(context, "getPayloadPref", "LastProfilesReceived");
        JSONObject oldProfilesReceived = PreferenceStore.getJson(context, "getPayloadPref", "OldProfilesReceived");
        ArrayList<Integer> jobIds = new ArrayList<>();
        try {
            // Keys of both stored objects are profile ids. For example, last {"3","5"} and old
            // {"3","7"} give [7]. A null object or a non-numeric key throws, is caught, and the
            // ids gathered so far are returned.
            Iterator<String> tempIterator = lastProfilesReceived.keys();
            ArrayList<String> lastProfileIds = new ArrayList<>();
            while (tempIterator.hasNext())
                lastProfileIds.add(tempIterator.next());
            tempIterator = oldProfilesReceived.keys();
            ArrayList<String> newProfileIds = new ArrayList<>();
            while (tempIterator.hasNext()) {
                String pId = tempIterator.next();
                newProfileIds.add(pId);
                if (!lastProfileIds.contains(pId))
                    jobIds.add(Integer.parseInt(pId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobIds;
    }

    /**
     * Only a NullPointerException is caught here, for example one from a null jobIds list or from
     * unboxing a null entry.
     */
    public static void cancelJobs(Context context, ArrayList<Integer> jobIds) {
        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            for (int jobId : jobIds)
                scheduler.cancel(jobId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current time in milliseconds under the job type in the 'jobsLogs' JSON, so each
     * type keeps only its latest run. A missing log starts as an empty object.
     */
    public static void logJobRun(String jobType) {
        Context context = ContextProvider.getContext();
        JSONObject jobsLog = PreferenceStore.getJson(context, "IxlabexAgentPrefs", "jobsLogs");
        if (jobsLog == null)
            jobsLog = new JSONObject();
        try {
            jobsLog.put(jobType, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        // Writing the log back on every call is what makes the new time persist.
        PreferenceStore.putJson(ContextProvider.getContext(), "IxlabexAgentPrefs", "jobsLogs", jobsLog);
    }

    public WifiSleepPolicy(Integer sleepPolicy) {
        this.sleepPolicy = sleepPolicy;
    }


    @Override
    public final String getName() {
        return "wifiSleepPolicy";
    }

    /**
     * DevicePolicyManager.setGlobalSetting, used in applyAsAdmin, can be called only by a device
     * owner.
     */
    @Override
    public final boolean requiresDeviceOwner() {
        return true;
    }

    @Override
    public final boolean requiresProfileOwner() {
        return false;
    }

    @Override
    public final boolean requiresVendorApi() {
        return false;
    }

    @Override
    public final boolean requiresRoot() {
        return false;
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final void apply(Context ctx) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, ctx);
    }

    @Override
    public final void onIntent(Intent intent) {
    }

    @Override
    public final void sendResult(Context context, boolean z, String requestKey) {
        androidx.activity.R.write(this, context, z, requestKey);
    }

    @Override
    public final void onSuccess(Context context) {
        sendResult(context, true, null);
    }

    @Override
    public final void onFailure(Context context) {
        sendResult(context, false, null);
    }

    /**
     * A value of 0, 1 or 2 is passed to setGlobalSetting as its decimal string, so 2 becomes "2".
     */
    @Override
    public final void applyAsAdmin(Context context, DevicePolicyManager dpm, ComponentName deviceAdmin) {
        // only the values 0, 1 and 2 are written to the setting
        if (sleepPolicy != null && (sleepPolicy == 1 || sleepPolicy == 2 || sleepPolicy == 0))
            dpm.setGlobalSetting(deviceAdmin, Settings.Global.WIFI_SLEEP_POLICY, String.valueOf(sleepPolicy));
        sendResult(context, false, null);
    }
}
