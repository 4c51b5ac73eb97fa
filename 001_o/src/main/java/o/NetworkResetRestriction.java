/*
 * Adds or clears Android's "no_network_reset" user restriction for the given admin component
 * through DevicePolicyManager. After each change it calls notifyStateChanged with false and null.
 * enable routes through apply, so both set the restriction, and clear removes it. The
 * constructor's Boolean goes to UserRestrictionPolicy unchanged.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class NetworkResetRestriction extends UserRestrictionPolicy implements NetworkResetRule
{
    public NetworkResetRestriction(final Boolean b) {
        super(b);
    }
    
    @Override
    public final void enforce(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // On API 24 and above the work goes to R.write with this rule and the same three
        // arguments. Below that no restriction is set, and only the state change is reported.
        if (Build.VERSION.SDK_INT >= 24) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
            return;
        }
        this.notifyStateChanged(context, false, null);
    }
    
    @Override
    public final boolean isEnabledByDefault() {
        return false;
    }
    
    @Override
    public final boolean requiresProfileOwner() {
        return false;
    }
    
    @Override
    public final void clear(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // Uses the same restriction string as apply, so clear undoes exactly what apply added.
        devicePolicyManager.clearUserRestriction(componentName, "no_network_reset");
        this.notifyStateChanged(context, false, null);
    }
    
    @Override
    public final boolean isSystemApp() {
        return false;
    }
    
    @Override
    public final String getKey() {
        // This key is separate from the "no_network_reset" restriction string the
        // DevicePolicyManager calls use.
        return "allowNetworkReset";
    }
    
    @Override
    public final void reset(final Context context) {
        // Takes only a Context, so no DevicePolicyManager call happens directly here.
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
    
    @Override
    public final boolean isDeviceAdminRequired() {
        return false;
    }
    
    @Override
    public final void apply(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_network_reset");
        this.notifyStateChanged(context, false, null);
    }
    
    @Override
    public final void enable(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        this.apply(context, devicePolicyManager, componentName);
    }
    
    @Override
    public final boolean isRevocable() {
        return true;
    }
}
