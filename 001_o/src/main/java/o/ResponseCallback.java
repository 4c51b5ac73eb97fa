package o;

import java.util.List;
import java.util.Map;

/**
 * Receives a response in one call: URL, status code, error, body bytes and header map.
 */
interface ResponseCallback
{
    void onResponse(
            String url,
            int status,
            Throwable error,
            byte[] data,
            Map<String, List<String>> header
    );
}
