package o;

/** Whether a package is installed on the device; null counts as not installed. */
public final class PackageChecker {
    private PackageChecker() {
    }

    public static boolean isInstalled(String packageName) {
        return packageName != null && DeviceUtil.isAppInstalled(packageName);
    }
}
