package core;

/** Another name the callers use for {@link o.DeviceUtil}. */
public class DeviceOwnerHelper extends o.DeviceUtil {
}
