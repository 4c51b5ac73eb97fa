package o;

/** Another name the callers use for {@link DeviceState}. */
public class App extends DeviceState {
}
