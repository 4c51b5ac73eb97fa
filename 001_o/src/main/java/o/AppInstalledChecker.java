package o;

/** Whether a package is installed on the device. */
public final class AppInstalledChecker {

    private AppInstalledChecker() {
    }

    public static boolean isInstalled(String packageName) {
        return DeviceUtil.isAppInstalled(packageName);
    }
}
