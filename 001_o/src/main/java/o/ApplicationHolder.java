package o;

/** Another name the callers use for {@link DeviceState}. */
public class ApplicationHolder extends DeviceState {
}
