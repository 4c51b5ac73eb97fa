package common;

/** Another name the callers use for {@link o.AgentState}. */
public class AgentState extends o.AgentState {
}
