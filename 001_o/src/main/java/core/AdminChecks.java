package core;

/** Another name the callers use for {@link o.DeviceUtil}. */
public class AdminChecks extends o.DeviceUtil {
}
