package o;

/** Another name the callers use for {@link DeviceUtil}. */
public class OwnerUtils extends DeviceUtil {
}
