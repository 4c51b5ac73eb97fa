/*
 * Holds one on/off rule for caller ID lookups across the work profile boundary and applies it
 * through DevicePolicyManager.setCrossProfileCallerIdDisabled, reporting each outcome through
 * sendResult. The entry points apply and execute hand this rule to R. The policy call itself is
 * made by applyAllowed, applyDisallowed and applyDefault. Two static helpers ride along:
 * checkUpdate turns a version JSON into a map of flags, and installApk broadcasts an install
 * command to CommandReceiver.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import o.AppContext;

public final class CrossProfileCallerIdRule implements BooleanRestriction {

    /**
     * Sent as the caller extra of every install broadcast.
     */
    private static String caller = "AgentUpdateUtil";

    /**
     * Null when built by the no-argument constructor; getValue returns it unchanged.
     */
    private Boolean value;

    public CrossProfileCallerIdRule() {
    }

    // Compares the agent version published in the given JSON with the installed one.
    public static HashMap<String, Boolean> checkUpdate(Context context, String json) throws JSONException {
        // On the OEM variant the JSON is never parsed, so a malformed string is accepted there and
        // needUpdate is always false.
        boolean equals = DeviceVariant.isOemVariant(context);
        HashMap<String, Boolean> result = new HashMap<>();
        if (equals) {
            result.put("needUpdate", false);
            result.put("gooplaser", equals);
            return result;
        }
        JSONObject res = new JSONObject(json);
        result.put("gooplaser", false);
        // getInt throws JSONException when the key is missing or not numeric. Example: 3963 yields
        // needUpdate true, while 3962 or lower yields false.
        int lastAgentVersion =  res.getInt("lastIxlabexMDMAgentOemWhitelabelKNM");
        result.put("needUpdate", lastAgentVersion > 3962);
        return result;
    }

    public static void installApk(Context context, boolean z) {
        String ApkUrl = z ? "https://downloads.example/ops/app-release.apk" : "https://downloads.example/resources/partner/app-release.apk";
        if (!ApkUrl.isEmpty()) {
            // The intent names CommandReceiver explicitly but is sent through the given context
            // rather than AppContext.
            Intent mdmIntent = new Intent(AppContext.get(), CommandReceiver.class);
            mdmIntent.putExtra("COMMAND", "installApkCommand");
            mdmIntent.putExtra("url", ApkUrl);
            mdmIntent.putExtra("needReboot", true);
            mdmIntent.putExtra("caller", caller);
            mdmIntent.putExtra("ignoreSsl", false);
            // A fresh Random gives a non-negative id below Integer.MAX_VALUE, sent as a decimal
            // string; two calls can produce the same id.
            mdmIntent.putExtra("actionId", Integer.toString(new Random().nextInt(Integer.MAX_VALUE)));
            context.sendBroadcast(mdmIntent);
        }
    }

    public CrossProfileCallerIdRule(Boolean boolOnMutation) {
        value = boolOnMutation;
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final void applyAllowed(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Success is reported right after the policy call with no check of its effect; an
        // exception from setCrossProfileCallerIdDisabled propagates instead of reaching
        // sendResult.
        devicePolicyManager.setCrossProfileCallerIdDisabled(componentName, false);
        sendResult(context, false, null);
    }

    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // With no explicit choice the rule falls back to blocking caller ID across profiles.
        applyDisallowed(context, devicePolicyManager, componentName);
    }

    @Override
    public final void applyDisallowed(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.setCrossProfileCallerIdDisabled(componentName, true);
        sendResult(context, false, null);
    }

    @Override
    public final void execute(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void onFailure(Context context) {
        // The boolean given to sendResult is true only on this failure path; onSuccess and the
        // apply methods pass false.
        sendResult(context, true, null);
    }

    @Override
    public final boolean isFullyManagedPolicy() {
        return false;
    }

    @Override
    public final void onSuccess(Context context) {
        sendResult(context, false, null);
    }

    @Override
    public final boolean isCorporateOwnedPolicy() {
        return false;
    }

    @Override
    public final void sendResult(Context context, boolean z, String str) {
        androidx.activity.R.write(this, context, z, str);
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public final String getKey() {
        return "allowCrossProfileCallerId";
    }

    @Override
    public final boolean isWorkProfilePolicy() {
        // Among the scope flags only the work-profile one is true.
        return true;
    }

    @Override
    public final boolean isLegacyPolicy() {
        return false;
    }

    @Override
    public final boolean isDeviceOwnerPolicy() {
        return false;
    }
}
