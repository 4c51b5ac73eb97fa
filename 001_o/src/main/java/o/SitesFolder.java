package o;

/** The folder inside Documents/ that holds the downloaded web-lock sites. */
public final class SitesFolder {
    private static final String NAME = "IxlabexAgentSites";

    private SitesFolder() {
    }

    public static String getName() {
        return NAME;
    }
}
