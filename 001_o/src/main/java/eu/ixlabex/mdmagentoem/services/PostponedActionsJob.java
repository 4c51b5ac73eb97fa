/*
 * Resumes actions that were held back, as a one-off scheduled job. When JobGuards.isReady passes
 * and the device is enrolled, it reads the stored pending-action JSON and collects each value as a
 * string, calls the device-admin wipe if the admin is active, and lifts network blocking unless
 * the emergency-mode flag is set. It then clears the stored pending object and, if the agent is
 * not yet active, marks it active and broadcasts "startActions" to ApplicatedActionReceiver.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.ArrayList;
import java.util.Iterator;

import o.AppContextHolder;
import o.AgentState;
import o.ConfigStore;
import o.JobGuards;
import o.JobLog;
import o.NetworkBlocker;
import o.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PostponedActionsJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params){
        Context context=AppContextHolder.get();
        // If either check fails, nothing is read or changed, and the job goes straight to logging
        // and finishing.
        if (JobGuards.isReady(AppContextHolder.get())) {
            if (AgentState.isEnrolled(AppContextHolder.get())) {
                JSONObject pendingActions = ConfigStore.loadPendingActions(AppContextHolder.get());
                // log the run
                AgentState.traceJobRun();
                // deserialize
                Iterator<String> keys = pendingActions.keys();
                ArrayList<String> actions = new ArrayList<>();
                while (keys.hasNext()) {
                    String current = keys.next();
                    AgentState.traceJobRun();
                    try {
                        // Only values are kept, in key iteration order; a value getString cannot
                        // return is skipped after its stack trace is printed, so one bad entry
                        // does not stop the rest.
                        actions.add(pendingActions.getString(current));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // then trigger wipe
                if (JobGuards.isDeviceAdminActive(context)) {
                    try {
                        // The wipe is attempted only on API 24 and above; any exception it throws
                        // is printed and the job carries on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            IxlabexAgentDeviceAdminReceiver.performWipe(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!PrefsHelper.readFlag(context, "IxlabexAgentPrefs", "emergency_mode_is_active")) {
                    NetworkBlocker airPlaneMode = new NetworkBlocker(context);
                    // Network blocking is lifted before the actions resume, unless emergency mode is active.
                    airPlaneMode.setBlocked(false);
                }
                // clear the stored list
                ConfigStore.savePendingActions(AppContextHolder.get(), new JSONObject());
                // now run them
                ConfigStore myActions = new ConfigStore(actions);
                // Because the active flag is set before the broadcast, a later run that finds the
                // agent active skips the broadcast.
                if (!AgentState.isActive(AppContextHolder.get())) {
                    // start normal execution
                    AgentState.setActive(AppContextHolder.get(), true);
                    Intent resumeRequest = new Intent(AppContextHolder.get(), ApplicatedActionReceiver.class);
                    resumeRequest.setAction("startActions");
                    AppContextHolder.get().sendBroadcast(resumeRequest);
                }
            }

        }
        JobLog.logEvent("delayedJob");
        // Finishing with reschedule false before returning true tells the scheduler the work is
        // already done.
        jobFinished(params,false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
