package o;

/** The serializer that {@link resetAnalyticsData} values write themselves to. */
public class logEvent {
    public final StringBuilder out = new StringBuilder();
    /** Writes JSON literals into out. */
    public final JsonIOException MediaBrowserCompat$MediaItem = new JsonIOException(out);
}
