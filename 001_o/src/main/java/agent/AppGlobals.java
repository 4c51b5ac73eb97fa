package agent;

/** Another name the callers use for {@link o.DeviceState}. */
public class AppGlobals extends o.AppGlobals {
}
