package o;

/** The status bar of a device the agent owns: disabled while an app lock holds the screen. */
public final class SystemBarController {
    private SystemBarController() {
    }

    /** Only the device owner may do it; otherwise nothing changes. */
    public static void setEnabled(boolean enabled) {
        try {
            DeviceState.getDevicePolicyManager().setStatusBarDisabled(DeviceState.getAdminComponent(), !enabled);
        } catch (SecurityException notOwner) {
            // not the device owner
        }
    }
}
