package o;

/**
 * The agent's own folder inside the shared storage folders (Download/, Documents/): offline copies
 * of the web lock pages and files placed there for the agent.
 */
public final class AppFolder {
    private static final String NAME = "IxlabexAgent";

    private AppFolder() {
    }

    public static String getName() {
        return NAME;
    }
}
