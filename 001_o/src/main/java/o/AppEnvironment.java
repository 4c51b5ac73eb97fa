package o;

/** Another name the callers use for {@link DeviceState}. */
public class AppEnvironment extends DeviceState {

    /**
     * The agent may read the calling user's serial number itself: it manages this user as device
     * or profile owner.
     */
    public static boolean canQuerySerialNumber() {
        return DeviceUtil.isDeviceOwner(appContext()) || DeviceUtil.isProfileOwner(appContext());
    }

    /** The agent is the device owner. */
    public static boolean isDeviceOwner() {
        return DeviceUtil.isDeviceOwner(appContext());
    }
}
