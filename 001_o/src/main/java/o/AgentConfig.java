package o;

/** The agent's configuration; {@link #Agent} is the agent edition, for its shown name. */
public class AgentConfig {

    public static final AppVariant Agent = AppVariant.Agent;
}
