/*
 * Describes a boolean device restriction for ambient display with the key allowAmbientDisplay, for
 * device owners only. From API 28 up, admin application is handed to a static helper on R. allow
 * and disallow clear or add the platform user restriction DISALLOW_AMBIENT_DISPLAY through
 * DevicePolicyManager for the given admin component, and each reports a result afterwards.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Restriction for ambient display.
 */
public final class AllowAmbientDisplayRestriction extends BooleanRestriction implements AdminRestriction {

  public AllowAmbientDisplayRestriction(final Boolean value) {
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
    return "allowAmbientDisplay";
  }

  @Override
  public void apply(final Context context) {
    androidx.activity.R.RemoteActionCompatParcelizer(this, context);
  }

  @Override
  public void applyWithAdmin(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    // DISALLOW_AMBIENT_DISPLAY exists from API 28, so older releases skip the change and only
    // report, with false and null.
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
    // DevicePolicyManager throws SecurityException if the component is not the active device or
    // profile owner, and in that case the report below is never reached; the same holds for
    // disallow.
    devicePolicyManager.clearUserRestriction(deviceAdminComponentName, UserManager.DISALLOW_AMBIENT_DISPLAY);
    reportResult(context, false, null);
  }

  @Override
  public void disallow(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    devicePolicyManager.addUserRestriction(deviceAdminComponentName, UserManager.DISALLOW_AMBIENT_DISPLAY);
    reportResult(context, false, null);
  }

  @Override
  public void applyDefault(final Context context,
      final DevicePolicyManager devicePolicyManager,
      final ComponentName deviceAdminComponentName) {
    // The default is the restricted state, so applying defaults adds the user restriction.
    disallow(context, devicePolicyManager, deviceAdminComponentName);
  }
}
