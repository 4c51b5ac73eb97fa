package o;

/**
 * Where a file command's destination puts its files (as {@link FileDownloader} does): the
 * download and sites destinations at the top of their folder (Download/, Documents/
 * {@link SitesFolder}), the documents ones (and an unknown one) in the agent's folder
 * ({@link DocumentsFolder}).
 */
public final class DestinationRules {

    private DestinationRules() {
    }

    public static boolean isTopLevel(String destination) {
        String name = destination == null ? "" : destination.toLowerCase();
        return name.endsWith("_download") || name.endsWith("_sites");
    }
}
