package agent;

/** The agent's own apps as messages name them. */
public enum AppInfo {
    Agent("Ixlabex Agent");

    public final String appName;

    AppInfo(String appName) {
        this.appName = appName;
    }
}
