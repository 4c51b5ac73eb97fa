package o;

/** Another name the callers use for {@link DeviceState}: getInstance() is the application. */
public class AppBroadcaster extends DeviceState {
}
