package o;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * A shared, stateless instance that hands each value to resetAnalyticsData to write itself.
 */
public final class getAppInstanceId implements setUserProperty {
    public static getAppInstanceId INSTANCE = new getAppInstanceId();

    /**
     * A value that is not a resetAnalyticsData throws ClassCastException, and fieldName and type
     * are ignored.
     */
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(logEvent event, Object value, Object fieldName, Type type, int i) throws IOException {
        ((resetAnalyticsData) value).write(event, i);
    }
}
