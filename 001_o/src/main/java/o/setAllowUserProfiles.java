package o;

/** The date formatter under the name the documents list uses: a file time as the report's date text. */
public final class setAllowUserProfiles {

    public static String read(long millis) {
        return DateFormatter.formatTimestamp(millis);
    }
}
