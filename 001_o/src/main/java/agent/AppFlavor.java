package agent;

/** The agent edition under the name the provisioning screen uses (see {@link core.AgentInfo}). */
public enum AppFlavor {
    Agent(core.AgentInfo.Agent.appName);

    public final String displayName;

    AppFlavor(String displayName) {
        this.displayName = displayName;
    }
}
