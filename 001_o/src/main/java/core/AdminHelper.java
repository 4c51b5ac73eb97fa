package core;

/** Another name the callers use for {@link o.DeviceState}. */
public class AdminHelper extends o.AdminHelper {
}
