package o;

/** Another name the callers use for {@link DeviceUtil}. */
public class OwnerChecks extends DeviceUtil {
}
