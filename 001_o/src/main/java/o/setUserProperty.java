package o;

import java.io.IOException;
import java.lang.reflect.Type;

/** Writes a value with a {@link logEvent} serializer (see {@link getAppInstanceId}). */
public interface setUserProperty {
    void MediaBrowserCompat$CustomActionResultReceiver(logEvent serializer, Object value, Object fieldName, Type type, int features) throws IOException;
}
