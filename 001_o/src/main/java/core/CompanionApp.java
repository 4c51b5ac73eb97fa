package core;

/** The agent edition under the name the requirements screen uses (see {@link AgentInfo}). */
public enum CompanionApp {
    Agent(AgentInfo.Agent.appName);

    public final String appName;

    CompanionApp(String appName) {
        this.appName = appName;
    }
}
