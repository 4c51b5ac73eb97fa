package common;

/** Another name the callers use for {@link o.DeviceUtil}. */
public class AdminUtils extends o.DeviceUtil {
}
