package o;

/** Another name the callers use for {@link DeviceUtil}. */
public class DeviceOwnerCheck extends DeviceUtil {
}
