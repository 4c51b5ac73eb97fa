package o;

/** The serializer that {@link resetAnalyticsData} values write themselves to. */
public class logEvent {
    public final StringBuilder out = new StringBuilder();
}
