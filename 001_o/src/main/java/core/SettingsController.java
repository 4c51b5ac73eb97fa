package core;

import o.DeviceState;

/** Writes system settings as the agent's device-owner admin. */
public final class SettingsController {

    private static final SettingsController INSTANCE = new SettingsController();

    private SettingsController() {
    }

    public static SettingsController getInstance() {
        return INSTANCE;
    }

    /** Writes a Settings.Global value; the device policy manager allows it to the device owner only. */
    public void setGlobalSetting(String name, String value) {
        DeviceState.getDevicePolicyManager().setGlobalSetting(DeviceState.getAdminComponent(), name, value);
    }
}
