package o;

/** The agent editions (app variants): the name shown in texts and notification channels. */
public enum AppVariant {
    Agent(core.AgentInfo.Agent.appName), Kindermann("Kindermann"), TouchView("TouchView");

    public final String displayName;
    public final String label;

    AppVariant(String displayName) {
        this.displayName = displayName;
        this.label = displayName;
    }
}
