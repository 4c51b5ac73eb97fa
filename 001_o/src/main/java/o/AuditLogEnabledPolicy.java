/*
 * A boolean managed policy that drives the "no_sharing_into_profile" user restriction through
 * DevicePolicyManager. allow clears the restriction, disallow adds it, and reset falls back to
 * disallow, so a reset leaves sharing into the profile blocked. apply hands the work to a helper
 * on API 28 and later. Below that it changes nothing and only reports a false result.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class AuditLogEnabledPolicy extends BooleanPolicy implements ManagedPolicy {
   public AuditLogEnabledPolicy(Boolean val) {
      super(val);
   }

   @Override
   public final boolean isKnoxPolicy() {
      return false;
   }

   @Override
   public final boolean requiresDeviceOwner() {
      return false;
   }

   @Override
   public final boolean requiresReboot() {
      return false;
   }

   @Override
   public final String getKey() {
      return "allowOpenUnmanagedManaged";
   }

   @Override
   public final void refresh(Context context) {
      androidx.activity.R.RemoteActionCompatParcelizer(this, context);
   }

   @Override
   public final boolean isSupported() {
      return true;
   }

   @Override
   public final boolean isInverted() {
      return false;
   }

   @Override
   public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
      // Below API 28 the device is left untouched, and the policy just reports false with no extra
      // data.
      if (Build.VERSION.SDK_INT >= 28) {
         androidx.activity.R.write(this, context, devicePolicyManager, componentName);
      } else {
         reportResult(context, false, null);
      }

   }

   @Override
   public final void allow(Context mContext, DevicePolicyManager devicePolicyManager, ComponentName devicePolicyComponentName) {
      devicePolicyManager.clearUserRestriction(devicePolicyComponentName, "no_sharing_into_profile");
      // Both allow and disallow report false with null data after changing the restriction,
      // whichever direction was applied.
      reportResult(mContext, false, null);
   }

   @Override
   public final void disallow(Context mContext, DevicePolicyManager devicePolicyManager, ComponentName devicePolicyComponentName) {
      devicePolicyManager.addUserRestriction(devicePolicyComponentName, "no_sharing_into_profile");
      reportResult(mContext, false, null);
   }

   @Override
   public final void reset(Context mContext, DevicePolicyManager devicePolicyManager, ComponentName devicePolicyComponentName) {
      // The reset state is the restricted one, so resetting is the same as disallowing.
      this.disallow(mContext, devicePolicyManager, devicePolicyComponentName);
   }
}
