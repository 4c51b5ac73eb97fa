/*
 * Maps a boolean policy onto Android's no_autofill user restriction through DevicePolicyManager.
 * restrict adds the restriction, allow clears it, and both then report a result. apply hands the
 * decision to androidx.activity.R.write on newer devices, and applyDefault simply restricts. The
 * flag methods declare no custom check, no restart and no inversion, and say the rule is available
 * and applies per user.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class AutofillRestrictionRule extends BooleanPolicy implements RestrictionRule {
   public AutofillRestrictionRule(Boolean value) {
      super(value);
   }

   @Override
   public final void apply(Context context, DevicePolicyManager manager, ComponentName admin) {
      // The no_autofill user restriction exists from API 26. Older devices only get a result
      // reported, and no restriction is touched.
      if(Build.VERSION.SDK_INT >= 26) {
         androidx.activity.R.write(this, context, manager, admin);
      } else {
         this.reportResult(context, false, null);
      }
   }

   @Override
   public final void allow(Context context, DevicePolicyManager manager, ComponentName admin) {
      // Clearing the restriction lets the user use autofill again.
      manager.clearUserRestriction(admin, "no_autofill");
      this.reportResult(context, false, null);
   }

   @Override
   public final void restrict(Context context, DevicePolicyManager manager, ComponentName admin) {
      manager.addUserRestriction(admin, "no_autofill");
      this.reportResult(context, false, null);
   }

   @Override
   public final void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin) {
      // When no explicit value is given, the rule falls back to blocking autofill.
      this.restrict(context, manager, admin);
   }

   @Override
   public final boolean hasCustomCheck() {
      return false;
   }

   @Override
   public final boolean needsRestart() {
      return false;
   }

   @Override
   public final boolean isInverted() {
      return false;
   }

   @Override
   public final String policyKey() {
      // This key is used to look up the policy value. It differs from the restriction name passed
      // to DevicePolicyManager.
      return "allowPasswordAutoFill";
   }

   @Override
   public final void execute(Context context) {
      androidx.activity.R.RemoteActionCompatParcelizer(this, context);
   }

   @Override
   public final boolean isAvailable() {
      return true;
   }

   @Override
   public final boolean appliesToUser() {
      return true;
   }
}
