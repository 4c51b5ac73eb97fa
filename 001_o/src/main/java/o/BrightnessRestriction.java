/*
 * Manages the device's brightness-setting lock as a policy rule under the key
 * allowConfigBrightness, using the no_config_brightness user restriction. applyValue turns the
 * rule's Boolean value into that restriction through helper objects, while restrict and allow add
 * or clear it directly on a DevicePolicyManager, and applyDefault simply calls restrict. Each path
 * checks whether the app is a profile owner but not the device owner, and in that case targets the
 * parent profile. Every path ends with notifyResult(context, false, null).
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class BrightnessRestriction extends BaseRestriction implements RestrictionRule {
    @Override
    public final void applyValue(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Below API 28 nothing is changed, and only the result is reported.
        if (Build.VERSION.SDK_INT >= 28) {
            boolean isBrightnessEnabled;
            // A null value counts as false, so an unset rule blocks brightness changes: enabled
            // becomes false and the restriction flag passed on becomes true.
            if(getValue()==null)
                isBrightnessEnabled=false;
            else
                isBrightnessEnabled =getValue().booleanValue() ;
            EnabledFlag enableHelper = new EnabledFlag(Boolean.valueOf(isBrightnessEnabled).booleanValue());
            if(Build.VERSION.SDK_INT>=28) {
                Context appContext = AppEnvironment.getContext();
                // Profile ownership is checked with the app-wide context from AppEnvironment
                // rather than with the context or manager passed in.
                DevicePolicyManager dpm= (DevicePolicyManager) appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);

                // A profile owner that is not also device owner goes through
                // ParentProfileRestriction, and any other case goes through DeviceRestriction. In
                // both cases the flag is the inverse of enabled, so a value of true gives false.
                if(dpm.isProfileOwnerApp(appContext.getPackageName()) && !AppEnvironment.isDeviceOwner() ){
                    new ParentProfileRestriction("no_config_brightness",(boolean)(!enableHelper.enabled)).apply();

                }else {
                    DeviceRestriction helper= new DeviceRestriction("no_config_brightness",(boolean)(!enableHelper.enabled));
                    helper.apply();
                }
            }
        }
         notifyResult(context,false,null);
        }

    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        restrict( context,  devicePolicyManager, componentName);
    }
    @Override
    public final void restrict(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // The passed manager is replaced by the parent-profile instance for componentName only
        // when the app is a profile owner but not device owner.
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if ( dpm.isProfileOwnerApp(context.getPackageName())  && !AppEnvironment.isDeviceOwner()) {
            devicePolicyManager = devicePolicyManager.getParentProfileInstance(componentName);
        }
        devicePolicyManager.addUserRestriction(componentName, "no_config_brightness");
        notifyResult(context,false,null);
    }
    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if ( dpm.isProfileOwnerApp(context.getPackageName())  && !AppEnvironment.isDeviceOwner()) {
            devicePolicyManager = devicePolicyManager.getParentProfileInstance(componentName);
        }
        // Mirrors restrict, clearing the restriction on the same target so the user can change
        // brightness again.
        devicePolicyManager.clearUserRestriction(componentName, "no_config_brightness");
        notifyResult(context,false,null);
    }
    @Override
    public final String getKey() {
        return "allowConfigBrightness";
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean usesParentProfile() {
        // Returns true, which matches the parent-profile routing used above, while
        // CellBroadcastRestriction returns false.
        return true;
    }
    @Override
    public final boolean isExperimental() {
        return false;
    }
    @Override
    public final boolean isInverted() {
        return false;
    }
    @Override
    public final boolean isHidden() {
        return false;
    }

    public BrightnessRestriction(Boolean bool) {
        super(bool);
    }
    @Override
    public final void refresh(Context context) {
        // Refresh is handed entirely to the helper, along with this rule and the context.
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);


    }
}
