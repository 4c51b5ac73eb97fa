/*
 * Applies a JSON list of APN rules as override APNs through DevicePolicyManager, on a background
 * thread that the constructor starts at once. run calls applyRules, which handles each rule in
 * turn. It parses the rule with ApnRules.parseApn and tries addOverrideApn; if the add fails, it
 * finds a matching existing override APN and updates it instead. The ids that are added or updated
 * are collected, so a final pass can remove every other override APN. A failed step reports
 * through ApnRules.reportError and stops the loop, and run then calls ApnRules.complete with the
 * request id whether the rules succeeded or not.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.telephony.data.ApnSetting;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApnOverrideTask implements Runnable {
    private JSONArray rules;
    private Integer requestId;
    private ThreadExecutor executor;
    private Runnable task;
    /**
     * Creating the object is enough to start the work. All fields are assigned before execute, and
     * Thread.start makes those writes visible to the new thread.
     */
    public ApnOverrideTask(JSONArray apnRules, Integer id) {
        rules = apnRules;
        requestId = id;
        executor = new ThreadExecutor();
        task = this;
        executor.execute(task);
    }
    // Adds or updates an override APN per rule, then removes override APNs not in the rules.
    private boolean applyRules() {
        try {
            // The override APN methods of DevicePolicyManager exist from API 28. On older releases
            // nothing is changed and the method still returns true.
            if (Build.VERSION.SDK_INT >= 28) {
                // Ids of override APNs that this rule list added or updated. The cleanup loop
                // removes all others, so an empty rule array removes every override APN.
                List<Integer> keepingIds = new ArrayList();
                DevicePolicyManager DPM = (DevicePolicyManager) AgentContext.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName DPMAgentAdminComponent = IxlabexAgentDeviceAdminReceiver.getComponentName(AgentContext.getContext());
                for (int i = 0; i < rules.length(); i++) {
                    JSONObject rulej = new JSONObject();
                    try {
                        rulej = rules.getJSONObject(i);
                        ApnSetting newApn = ApnRules.parseApn(rulej);
                        if (newApn == null) {
                            ApnRules.reportError(4, null, "errorcode_P1104", requestId);
                            // Returning here skips the remaining rules and the cleanup pass, so
                            // APNs already added for earlier rules stay in place.
                            return false;
                        }
                        // addOverrideApn returns -1 when it fails, and an exception from the call
                        // also leaves the value at -1, so both cases fall through to the update
                        // path.
                        int id = -1;
                        try {
                            id = DPM.addOverrideApn(DPMAgentAdminComponent, newApn);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            ApnRules.reportError(5, null, ee.getMessage(), requestId);
                        }
                        if (id != -1) {
                            ApnTrace.mark();
                            keepingIds.add(id);
                        } else {
                            ApnTrace.mark();
                            try {
                                // An add can fail because an equal APN is already an override.
                                // This search reuses that APN's id, so the rule is applied as an
                                // update instead.
                                for (ApnSetting a: DPM.getOverrideApns(DPMAgentAdminComponent)) {
                                    if (ApnRules.isSameApn(a, newApn)) {
                                        id = a.getId();
                                        break;
                                    }
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                            if (id == -1) {
                                ApnRules.reportError(6, null, "errorcode_P1106", requestId);
                                return false;
                            }
                            boolean result = false;
                            try {
                                result = DPM.updateOverrideApn(DPMAgentAdminComponent,id,newApn);
                            } catch (Exception ee)
                            {
                                ApnRules.reportError(7, null, ee.getMessage(), requestId);
                                ee.printStackTrace();
                            }
                            if (result == false) {
                                ApnRules.reportError(8, null, "errorcode_P1108", requestId);
                                return false;
                            }
                            ApnTrace.mark();
                            keepingIds.add(id);
                        }
                    } catch(Exception e) {
                        ApnRules.reportError(3, null, e.getMessage(), requestId);
                        e.printStackTrace();
                        return false;
                    }
                }
                // Reached only after every rule succeeded. A failed removal is not treated as an
                // error, so the method still returns true.
                for (ApnSetting a: DPM.getOverrideApns(DPMAgentAdminComponent)) {
                    int id = a.getId();
                    if (!keepingIds.contains(id)) {
                        if (!DPM.removeOverrideApn(DPMAgentAdminComponent, id)) {
                            ApnTrace.mark();
                        }
                    }
                }
            }
            return true;
        } catch(Exception e) {
            ApnRules.reportError(10, null, e.getMessage(), requestId);
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public final void run() {
        boolean result = applyRules();
        if (result) {
            ApnRules.complete(requestId);
        } else {
            // A failed run reports twice, first with the specific code from applyRules and then
            // with code 9, before it completes the request.
            ApnRules.reportError(9, null, "errorcode_P1109", requestId);
            ApnRules.complete(requestId);
        }
    }
    // Runs each task on a new thread.
    final static class ThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            new Thread(r).start();
        }
    }
}
