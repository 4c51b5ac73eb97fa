/*
 * Bluetooth-configuration policy keyed allowBluetoothModification: it sets or clears the Android
 * user restriction no_config_bluetooth through DevicePolicyManager for the given admin and reports
 * each change without the true flag. applyPolicy and read(Context) hand off to helpers in
 * androidx.activity.R.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class resetAll extends allowMultipleUsers implements setOutcomeRule {

	public resetAll(Boolean value) {
		super(value);
	}

	@Override
	public final String getKey() {
		return "allowBluetoothModification";
	}

	@Override
	public final boolean read() {
		return false;
	}

	@Override
	public final void clearRestriction(Context context, DevicePolicyManager dpm,
			ComponentName adminName) {
		dpm.clearUserRestriction(adminName, "no_config_bluetooth");
		reportStatus(context, false, null);
	}

	@Override
	public final void read(Context context, DevicePolicyManager dpm, ComponentName adminName) {
		// Adding the restriction blocks changes to Bluetooth settings for the user.
		dpm.addUserRestriction(adminName, "no_config_bluetooth");
		reportStatus(context, false, null);
	}

	@Override
	public final void write(Context context, DevicePolicyManager dpm, ComponentName adminName) {
		// write applies the same restriction as read, so both paths end with Bluetooth
		// configuration blocked.
		read(context, dpm, adminName);
	}

	@Override
	public final boolean requiresReboot() {
		return false;
	}

	@Override
	public final boolean isInverted() {
		return false;
	}

	@Override
	public final boolean isDeviceOwnerOnly() {
		return false;
	}

	@Override
	public final void read(Context context) {
		androidx.activity.R.RemoteActionCompatParcelizer(this, context);
	}

	@Override
	public final void applyPolicy(Context context, DevicePolicyManager dpm, ComponentName adminName) {
		androidx.activity.R.write(this, context, dpm, adminName);
	}

	@Override
	public final boolean write() {
		return true;
	}
}
