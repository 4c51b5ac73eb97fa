package o;

/** Another name the callers use for {@link DeviceUtil}. */
public class DeviceAdminUtils extends DeviceUtil {
}
