package common;

/** Another name the callers use for the application context ({@link o.DeviceState#get}). */
public class ApiProvider extends o.AppContext {
}
