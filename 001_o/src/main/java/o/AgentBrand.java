package o;

/** The agent edition under the name the enrolment screen uses (see {@link core.AgentInfo}). */
public enum AgentBrand {
    Agent(core.AgentInfo.Agent.appName);

    public final String displayName;

    AgentBrand(String displayName) {
        this.displayName = displayName;
    }
}
