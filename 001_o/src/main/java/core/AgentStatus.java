package core;

/** Another name the callers use for {@link o.AgentStatus}. */
public class AgentStatus extends o.AgentStatus {
}
