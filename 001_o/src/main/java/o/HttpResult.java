package o;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The parsed result of a request (Volley's Response under the app's name), with its two callback
 * types. It carries the Volley response that the queue delivers.
 */
public final class HttpResult<T> {

    /** Receives a successfully parsed response. */
    public interface SuccessListener<T> extends Response.Listener<T> {
    }

    /** Receives the error of a failed request. */
    public interface ErrorListener extends Response.ErrorListener {
    }

    public final Response<T> response;
    public final T result;
    public final VolleyError error;

    private HttpResult(Response<T> response) {
        this.response = response;
        this.result = response.result;
        this.error = response.error;
    }

    public static <T> HttpResult<T> success(T result, Cache.Entry cacheEntry) {
        return new HttpResult<>(Response.success(result, cacheEntry));
    }

    public static <T> HttpResult<T> error(VolleyError error) {
        return new HttpResult<>(Response.<T>error(error));
    }

    public boolean isSuccess() {
        return response.isSuccess();
    }
}
