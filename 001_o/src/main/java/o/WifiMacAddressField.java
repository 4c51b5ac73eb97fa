package o;

public final class WifiMacAddressField extends DeviceInfoField {
    public WifiMacAddressField() {
        // The address is read once, when this field is constructed.
        super("wifiMacAddress", new StringValue(DeviceUtils.getWifiMacAddress()));
    }
}
