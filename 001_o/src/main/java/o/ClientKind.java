package o;

/** The agent edition under the name the policy messages use (see {@link core.AgentInfo}). */
public enum ClientKind {
    Agent(core.AgentInfo.Agent.appName);

    public final String displayName;

    ClientKind(String displayName) {
        this.displayName = displayName;
    }
}
