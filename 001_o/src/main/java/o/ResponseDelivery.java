package o;

import com.android.volley.VolleyError;

/**
 * Passes a request's error or response on; one overload also takes a Runnable.
 */
public interface ResponseDelivery {
    void postError(ApiRequest<?> request, VolleyError error);

    void postResponse(ApiRequest<?> request, ApiResponse<?> response);

    void postResponse(ApiRequest<?> request, ApiResponse<?> response, Runnable runnable);
}
