package agent;

public final class AgentFlavorProperties extends AgentProperty {

    public AgentFlavorProperties() {
        super("agentFlavor", new StringPropertyValue("kindermann"));
    }
}
