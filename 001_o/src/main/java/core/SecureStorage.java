package core;

/** Another name the callers use for {@link o.DeviceState} (the app context). */
public class SecureStorage extends o.DeviceState {
}
