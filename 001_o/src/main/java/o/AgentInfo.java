package o;

/** The agent edition under the name the welcome screen uses (see {@link core.AgentInfo}). */
public enum AgentInfo {
    Agent(core.AgentInfo.Agent.appName);

    public final String agentName;

    AgentInfo(String agentName) {
        this.agentName = agentName;
    }
}
