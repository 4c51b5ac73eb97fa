package o;

/** The agent's folder inside Documents/, the same as {@link AppFolder}. */
public final class DocumentsFolder {

    private DocumentsFolder() {
    }

    public static String getName() {
        return AppFolder.getName();
    }
}
