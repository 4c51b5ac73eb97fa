package o;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * A request the app puts on the queue (Volley's Request). The retry policy can be set through the
 * public field; parsing goes through parseResponse with the app's response type.
 */
public abstract class HttpRequest<T> extends Request<T> {
    public com.android.volley.RetryPolicy retryPolicy;

    public HttpRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public com.android.volley.RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        HttpResult<T> result = parseResponse(new HttpResponse(response));
        return result == null ? null : result.response;
    }

    public abstract HttpResult<T> parseResponse(HttpResponse response);
}
