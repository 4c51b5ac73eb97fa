package agent;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

/** The device's settings as LockDeviceAction reaches them: its kind and its screen-lock password. */
public final class DeviceSettings {

    private DeviceSettings() {
    }

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    public static PasswordManager getPasswordManager() {
        return new PasswordManager();
    }

    /** The screen lock through the device policy manager. */
    public static final class PasswordManager {

        private final Context context = AgentApp.getContext();
        private final DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

        public void lockDevice() {
            dpm.lockNow();
        }

        /** Sets the password, or clears it for null. */
        public void setPassword(String password) {
            dpm.resetPassword(password == null ? "" : password, 0);
        }

        /** Whether the lock screen asks for the password (kept as the agent's passwordEnabled). */
        public void setPasswordEnabled(boolean enabled) {
            PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "passwordEnabled", enabled);
        }
    }
}
