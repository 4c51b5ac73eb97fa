package app;

import java.util.List;
import java.util.Map;

/**
 * Gets a FetchTask's outcome: its tag, the HTTP code (0 when the request failed), the failure,
 * the body and the response headers.
 */
interface ResultCallback {
    void onResult(String tag, int responseCode, Exception exception, byte[] body, Map<String, List<String>> headers);
}
