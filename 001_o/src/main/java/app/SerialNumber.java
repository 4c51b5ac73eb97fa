package app;

/** Another name the zero-touch screens use for {@link o.DeviceInfo#getSerialNumber()}. */
public class SerialNumber extends o.DeviceInfo {

    public static String get() {
        return getSerialNumber();
    }
}
