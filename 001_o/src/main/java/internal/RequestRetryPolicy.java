package internal;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Volley's retry policy under the app's method names: the current retry count, the current
 * timeout, and retry, which throws the error once no attempt is left.
 */
public interface RequestRetryPolicy extends RetryPolicy {
    int RemoteActionCompatParcelizer();

    int MediaBrowserCompat$CustomActionResultReceiver();

    void write(VolleyError volleyError) throws VolleyError;

    @Override
    default int getCurrentTimeout() {
        return MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    default int getCurrentRetryCount() {
        return RemoteActionCompatParcelizer();
    }

    @Override
    default void retry(VolleyError error) throws VolleyError {
        write(error);
    }
}
