package app;

/**
 * The product names shown in the zero-touch screens' texts: the agent app and the management
 * solution it enrols into (see {@link core.AgentInfo}).
 */
public enum Branding {
    Agent(core.AgentInfo.Agent.appName),
    Solution("MDM");

    public final String displayName;

    Branding(String displayName) {
        this.displayName = displayName;
    }
}
