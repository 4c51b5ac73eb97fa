/*
 * Runs the LogoutUser device command through the device policy manager, then reports the outcome
 * through ActionResultReporter. setIntent must be called before execute, because execute and
 * report read extras from the stored intent. On API 28 and up, one of three paths runs. If
 * UserSessionChecks says to switch users, it switches to the first user profile. Otherwise it logs
 * the current user out, and on one path it also notifies ApplicatedActionReceiver first. Below API
 * 28 nothing is done and success is reported.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;

public final class LogoutUserCommand implements DeviceCommand {
	private static final String LOGOUT_COMMAND = "MULogoutUserCommand";
	private Intent intent;

	@Override
	public final void setIntent(Intent intent) {
		this.intent = intent;
	}

	@Override
	public final void execute(Context context) {
		if (Build.VERSION.SDK_INT >= 28) {
			if (UserSessionChecks.shouldSwitchUser(context)) {
				// Switch to the first user profile instead of logging out
				try {
					// "user" is the UserManager system service name; get(0) throws if the profile
					// list is empty, which lands in the catch and reports errorcode_A2601.
					UserManager userManager = (UserManager) context.getSystemService("user");
					AgentEnvironment.getDevicePolicyManager()
							.switchUser(AgentEnvironment.getAdminComponent(),
									(UserHandle) userManager.getUserProfiles().get(0));
					// Returns straight after a successful switch, so no further reporting happens.
					report(null, null);
					return;
				} catch (Exception e) {
					report("errorcode_A2601", e.getMessage());
				}
			} else if (AgentEnvironment.shouldNotifyActionBeforeLogout()) {
				try {
					resultName(AgentEnvironment.getDevicePolicyManager()
							.logoutUser(AgentEnvironment.getAdminComponent()));
					// Notification is sent only after logoutUser returns without throwing, and
					// before the success report.
					if (this.intent.hasExtra("actionId")) {
						ApplicatedActionReceiver.notifyApplied(context, this.intent.getStringExtra("actionId"));
					}
					report(null, null);
				} catch (Exception e) {
					report("errorcode_A2601", e.getMessage());
				}
			} else {
				try {
					resultName(AgentEnvironment.getDevicePolicyManager()
							.logoutUser(AgentEnvironment.getAdminComponent()));
					report(null, null);
				} catch (Exception e) {
					report("errorcode_A2601", e.getMessage());
				}
			}
		} else {
			report(null, null);
		}
	}

	/**
	 * Null code and message mean success. A missing actionId extra is reported under the fixed id
	 * NONE_ACTION, so every execution produces exactly one report.
	 */
	private void report(String errorCode, String errorMessage) {
		if (this.intent.hasExtra("actionId")) {
			ActionResultReporter.report(AgentEnvironment.getAppContext(),
					this.intent.getStringExtra("actionId"), "LogoutUser", errorCode, errorMessage, LOGOUT_COMMAND);
		} else {
			ActionResultReporter.report(AgentEnvironment.getAppContext(),
					"NONE_ACTION", "LogoutUser", errorCode, errorMessage, LOGOUT_COMMAND);
		}
	}

	// Names a user operation result code returned by logoutUser
	private static String resultName(int resultCode) {
		// Maps 0 to 6 to fixed names; any other code, including negative ones, gives NONE.
		if (resultCode == 0) {
			return "SUCCESS";
		}
		if (resultCode == 1) {
			return "ERROR_UNKNOWN";
		}
		if (resultCode == 2) {
			return "ERROR_MANAGED_PROFILE";
		}
		switch (resultCode) {
		case 3:
			return "ERROR_MAX_RUNNING_USERS";
		case 4:
			return "ERROR_CURRENT_USER";
		case 5:
			return "ERROR_LOW_STORAGE";
		case 6:
			return "ERROR_MAX_USER";
		default:
			return "NONE";
		}
	}
}
