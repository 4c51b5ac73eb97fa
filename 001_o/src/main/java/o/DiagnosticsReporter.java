/*
 * Builds one JSON snapshot of device and agent state, uploads it in a single API request, and
 * reports the outcome to an optional callback. buildDiagnostics gathers identifiers, collector
 * output, several preference stores, stored error and log lists and job data, each under its own
 * key. send serializes the snapshot and starts the request. onSuccess and onError map the reply
 * back to the callback by request code 505.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiagnosticsReporter implements RequestListener {
    private static final String REQUEST_TAG = "DiagnosticsUtils";
    /**
     * Null when built with the no-argument constructor, in which case replies are ignored.
     */
    private ResultCallback listener;

    public DiagnosticsReporter(ResultCallback listener) {
        this.listener = listener;
    }

    public DiagnosticsReporter() {
    }

    /**
     * Each section is added in its own try block that only prints the stack trace. A missing or
     * malformed source therefore drops just that key, and the method still returns a partial
     * snapshot instead of throwing.
     */
    private static JSONObject buildDiagnostics() {
        Context context = AppContext.getContext();
        JSONObject diagnostics = new JSONObject();
        try {
            diagnostics.put("timeStamp", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            diagnostics.put("serialNumber", DeviceInfo.getSerialNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            diagnostics.put("deviceId", AppContext.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The intent is passed to apply before collect is called, so whatever apply takes from
        // these extras is in place when the map is built.
        Intent intent = new Intent();
        intent.putExtra("alsoApps", true);
        intent.putExtra("alsoCerts", true);
        intent.putExtra("alsoRestrictionsList", true);
        intent.putExtra("alsoAppStats", true);
        intent.putExtra("alsoNetworkStats", true);
        intent.putExtra("alsoAdvancedNetworkStats", true);
        intent.putExtra("alsoGeofenceLogs", true);
        new DeviceInfoCollector().apply(intent);
        AbstractMap deviceInfoMap = DeviceInfoCollector.collect(context, false);
        try {
            // Only the map's "json" entry is used. If it is absent or not a JSON object, the
            // constructor throws and updateDeviceInfo is left out.
            JSONObject deviceInfo = new JSONObject((String) deviceInfoMap.get("json"));
            diagnostics.put("updateDeviceInfo", deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ?> all = Prefs.getPreferences(context, "IxlabexAgentPrefs").getAll();
        // PrivacyPref is removed before the map is serialized, so it never appears under SP_PREF.
        all.remove("PrivacyPref");
        JSONObject agentPrefs = new JSONObject(all);
        try {
            diagnostics.put("SP_PREF", agentPrefs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ?> all2 = Prefs.getPreferences(context, "getPayloadPref").getAll();
        JSONObject payloadPrefs = new JSONObject(all2);
        try {
            diagnostics.put("SP_GET_PAYLOAD_PREF", payloadPrefs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ?> all3 = Prefs.getPreferences(context, "InstallationSharedPreferences").getAll();
        JSONObject installationPrefs = new JSONObject(all3);
        try {
            diagnostics.put("INSTALLATION_SHARED_PREFERENCES", installationPrefs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ?> all4 = Prefs.getPreferences(context, "errorPref").getAll();
        JSONObject errorPrefs = new JSONObject(all4);
        try {
            diagnostics.put("ERROR_PREF", errorPrefs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored array of {timestamp, request} objects is reshaped into an object keyed by
        // timestamp: [{"timestamp":"1","request":"a"}] becomes {"1":"a"}. Entries missing either
        // field are skipped silently, and a repeated timestamp keeps the later request. The key is
        // omitted when the array is null or empty.
        JSONArray erroneousRequests = Prefs.getJsonArray(context, "IxlabexAgentPrefs", "erroneousRequests");
        if (erroneousRequests != null && erroneousRequests.length() > 0) {
            JSONObject requestsByTime = new JSONObject();
            for (int i = 0; i < erroneousRequests.length(); i++) {
                try {
                    JSONObject request = erroneousRequests.getJSONObject(i);
                    requestsByTime.put(request.getString("timestamp"), request.getString("request"));
                } catch (Exception unused) {
                }
            }
            try {
                diagnostics.put("erroneousRequests", requestsByTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike erroneousRequests, this key is always written, as an empty array when no list is
        // stored.
        ArrayList<String> adminDisabledLogs = Prefs.getStringList(AppContext.getContext(), "IxlabexAgentOver", "adminDisabledLogs");
        JSONArray jSONArray = new JSONArray();
        if (adminDisabledLogs != null) {
            Iterator<String> it = adminDisabledLogs.iterator();
            while (it.hasNext()) {
                jSONArray.put(it.next());
            }
        }
        try {
            diagnostics.put("adminDisabledLogs", jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing or non-JSON backup string makes the constructor throw, so diagnosticbackup
            // is left out.
            diagnostics.put("diagnosticbackup", new JSONObject(Prefs.getString(AppContext.getContext(), "IxlabexAgentOver", "ixlabexAgentBackuppedDiagnostics")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> installLogs = Prefs.getStringList(AppContext.getContext(), "InternalLogs", "InstallLogs");
        JSONArray jSONArray2 = new JSONArray();
        if (installLogs != null) {
            Iterator<String> it2 = installLogs.iterator();
            while (it2.hasNext()) {
                jSONArray2.put(it2.next());
            }
        }
        try {
            diagnostics.put("installLogs", jSONArray2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            diagnostics.put("scheduledJobs", ScheduledJobs.toJson(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Falls back to an empty object, so lastJobsTimeStamps is present even without a
            // stored job log. Any failure here is swallowed silently.
            JSONObject jobsLogs = Prefs.getJsonObject(AppContext.getContext(), "IxlabexAgentPrefs", "jobsLogs");
            if (jobsLogs == null) {
                jobsLogs = new JSONObject();
            }
            diagnostics.put("lastJobsTimeStamps", jobsLogs);
        } catch (Exception unused2) {
        }
        return diagnostics;
    }

    /**
     * Returns true once the request is started. The real outcome arrives later through onSuccess
     * or onError.
     */
    public final boolean send() {
        JSONObject buildDiagnostics = buildDiagnostics();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("json", buildDiagnostics.toString());
        hashMap.put("serialNumber", DeviceInfo.getSerialNumber());
        // 505 is the request code that onSuccess and onError test, so a change here must be
        // matched there.
        new ApiRequest(505, REQUEST_TAG, com.google.firebase.R.read(), this).execute(hashMap, null, 10000, 2);
        return true;
    }

    @Override
    public final void onSuccess(int i, String str) {
        ResultCallback resultCallback;
        // Replies with another request code, or with no listener set, are ignored. The response
        // body is never read.
        if (i == 505 && (resultCallback = this.listener) != null) {
            resultCallback.onResult(true);
        }
    }

    @Override
    public final void onError(int i, String str, String str2, Integer num, String str3, String str4) {
        ResultCallback resultCallback;
        if (i == 505 && (resultCallback = this.listener) != null) {
            resultCallback.onResult(false);
        }
    }

    @Override
    public final void onStatus(int i, String str, int i2) {
    }
}
