/*
 * Describes a boolean device restriction for airplane mode with the key allowAirplaneMode, usable
 * by a device owner only and needing neither Knox nor a system app. From API 28 up, admin
 * application is handed to a static helper on R. allow and disallow each write a boolean under
 * RestrictionCommand through R and then report a result.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * Restriction for airplane mode.
 */
public final class AllowAirplaneModeRestriction extends BooleanRestriction implements AdminRestriction {

  public AllowAirplaneModeRestriction(final Boolean value) {
    super(value);
  }

  @Override
  public boolean supportsProfileOwner() {
    return false;
  }

  @Override
  public boolean supportsDeviceOwner() {
    return true;
  }

  @Override
  public boolean isInverted() {
    return false;
  }

  @Override
  public boolean requiresKnox() {
    return false;
  }

  @Override
  public boolean requiresSystemApp() {
    return false;
  }

  @Override
  public String getKey() {
    return "allowAirplaneMode";
  }

  @Override
  public void apply(final Context context) {
    androidx.activity.R.RemoteActionCompatParcelizer(this, context);
  }

  @Override
  public void applyWithAdmin(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    // Below API 28 nothing is applied, but a result with false and a null third argument is still
    // reported, so callers get a report either way.
    if (Build.VERSION.SDK_INT >= 28) {
      androidx.activity.R.write(this, context, devicePolicyManager, deviceAdminComponentName);
    } else {
      reportResult(context, false, null);
    }
  }

  @Override
  public void allow(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    // Unlike the ambient display rule, no DevicePolicyManager call is made here: the admin
    // arguments go unused and only the stored RestrictionCommand flag changes.
    androidx.activity.R.write(context, "RestrictionCommand", false);
    reportResult(context, false, null);
  }

  @Override
  public void disallow(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    androidx.activity.R.write(context, "RestrictionCommand", true);
    reportResult(context, false, null);
  }

  @Override
  public void applyDefault(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    // The default is the restricted state, so applying defaults runs disallow, which writes true
    // and reports.
    disallow(context, devicePolicyManager, deviceAdminComponentName);
  }
}
