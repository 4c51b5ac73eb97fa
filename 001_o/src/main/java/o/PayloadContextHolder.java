package o;

/** Another name the callers use for {@link DeviceState}. */
public class PayloadContextHolder extends DeviceState {
}
