package common;

/** Another name the callers use for {@link o.DeviceUtils}. */
public class DeviceUtils extends o.DeviceUtils {
}
