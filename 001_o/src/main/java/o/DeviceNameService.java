package o;

/**
 * The TouchView brand's device-name service. This OEM build is Kindermann's (Brand), so its branch
 * never runs; the call fails as unsupported.
 */
public final class DeviceNameService {
    public static final DeviceNameService INSTANCE = new DeviceNameService();

    private DeviceNameService() {
    }

    public void ensureReady() {
    }

    public static void setDeviceName(String name) {
        throw new UnsupportedOperationException("no TouchView device-name service");
    }
}
