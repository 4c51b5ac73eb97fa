/*
 * Implements a policy rule that, on API 28 and above, passes a list of package names to
 * DevicePolicyManager.setMeteredDataDisabledPackages and then reports an unapplied status. A
 * static helper separately reads a redeemUrl field from a JSON string and saves it to shared
 * preferences. The status-reporting methods all route through report with a fixed applied flag.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

import org.json.JSONObject;

public final class NfcPolicy implements PolicyRuleAliases {
    /**
     * Stays null when the no-argument constructor is used, and apply then skips the device-policy
     * call.
     */
    private List<String> meteredPackages;

    public NfcPolicy() {
    }

    /**
     * Returns true only when the JSON parses, has a redeemUrl key, and its value is non-null and
     * non-empty. Malformed JSON is printed and swallowed, so the caller sees false.
     */
    public static boolean readRedeemUrl(String data) {
        try {
            JSONObject dataJSON = new JSONObject(data);
            String redeemLink;
            if (dataJSON.has("redeemUrl")) {
                redeemLink = dataJSON.getString("redeemUrl");
                if ((redeemLink != null) && !redeemLink.isEmpty()) {
                    // Saves the link in the "InstallationSharedPreferences" file under the key
                    // "obtainedRedeemableLink".
                    SharedPrefs.putString(AppContext.get(), "InstallationSharedPreferences", "obtainedRedeemableLink", redeemLink);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public NfcPolicy(List<String> list) {
        this.meteredPackages = list;
    }

    @Override // o.PolicyRule
    public final void initialize(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override // o.PolicyRule
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // setMeteredDataDisabledPackages was added in API 28, so on older devices only the report
        // below runs.
        if (Build.VERSION.SDK_INT >= 28) {
            List<String> list = this.meteredPackages;
            if (list != null) {
                devicePolicyManager.setMeteredDataDisabledPackages(componentName, list);
            }
        }
        // Reports applied=false whether or not the list was set; markApplied is the path that
        // reports true.
        report(context, false, null);
    }

    @Override // o.PolicyRule
    public final void report(Context context, boolean applied, String detail) {
        androidx.activity.R.write(this, context, applied, detail);
    }

    @Override // o.PolicyRule
    public final boolean isSupported() {
        return true;
    }

    @Override // o.PolicyRule
    public final void markApplied(Context context) {
        report(context, true, null);
    }

    @Override // o.PolicyRule
    public final boolean isApplicable() {
        return true;
    }

    @Override // o.PolicyRule
    public final void markNotApplied(Context context) {
        report(context, false, null);
    }

    @Override // o.PolicyRule
    public final boolean isDeferred() {
        return false;
    }

    @Override // o.PolicyRule
    public final String getName() {
        return "setMeteredDataDisabledPackages";
    }

    @Override // o.PolicyRule
    public final void onIntent(Intent intent) {
    }

    @Override // o.PolicyRule
    public final boolean isPersistent() {
        return true;
    }

    @Override // o.PolicyRule
    public final boolean isHidden() {
        return false;
    }
}
