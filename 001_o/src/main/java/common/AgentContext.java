package common;

/** Another name the callers use for {@link o.DeviceState}. */
public class AgentContext extends o.AgentContext {
}
