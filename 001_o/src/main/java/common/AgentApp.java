package common;

/** Another name the callers use for {@link o.DeviceState}. */
public class AgentApp extends o.AgentApp {
}
