package agent;

/** The device's location mode (Settings.Secure location_mode), as {@link o.DeviceUtil} reads it. */
public final class LocationModeHelper {
    private LocationModeHelper() {
    }

    public static int getLocationMode() {
        return o.DeviceUtil.getLocationMode();
    }
}
