package core;

/** The agent edition: its name as shown in texts and notification channels. */
public enum AgentInfo {
    Agent("MDM Agent");

    public final String appName;

    AgentInfo(String appName) {
        this.appName = appName;
    }
}
