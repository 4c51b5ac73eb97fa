package o;

/** The Wi-Fi MAC address of this device, as {@link DeviceUtil#getWifiMacAddress()} reads it. */
public final class WifiInfoProvider {

    private WifiInfoProvider() {
    }

    public static String macAddress() {
        return DeviceUtil.getWifiMacAddress();
    }
}
