package o;

/** The device serial number (see {@link common.SerialNumberProvider}). */
public class DeviceSerial {

    public static String get() {
        return common.SerialNumberProvider.getSerialNumber();
    }
}
