package core;

/** Another name the callers use for {@link o.DeviceState}. */
public class AppContext extends o.AppContext {
}
