package o;

/** The destination names a download command may carry. */
public final class DownloadCommand {

    private DownloadCommand() {
    }

    public static boolean isValidDestination(String destination) {
        if (destination == null) return false;
        switch (destination) {
            case "external_documents":
            case "external_download":
            case "external_sites":
            case "internal_documents":
            case "internal_download":
            case "internal_sites":
                return true;
            default:
                return false;
        }
    }
}
