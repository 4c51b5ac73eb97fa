/*
 * Sends a Volley request's outcome to its listener: either an error, or a response, optionally
 * with a Runnable passed along.
 */
package o;

import com.android.volley.VolleyError;

public interface ResponseDelivery {
    void postError(com.android.volley.Request<?> request, VolleyError error);

    void postResponse(com.android.volley.Request<?> request, com.android.volley.Response<?> response);

    void postResponse(com.android.volley.Request<?> request, com.android.volley.Response<?> response, Runnable runnable);
}
