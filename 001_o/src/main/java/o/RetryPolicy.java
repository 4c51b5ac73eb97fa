/*
 * Gives a request's current timeout and retry count; retry may throw VolleyError.
 */
package o;

import com.android.volley.VolleyError;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(VolleyError volleyError) throws VolleyError;
}
