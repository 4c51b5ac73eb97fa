package o;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is read as a String in the response's charset (Volley's StringRequest).
 */
public class StringHttpRequest extends HttpRequest<String> {
    private final Object lock = new Object();
    private HttpResult.SuccessListener<String> successListener;

    public StringHttpRequest(int method, String url, HttpResult.SuccessListener<String> successListener,
                             HttpResult.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.successListener = successListener;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            successListener = null;
        }
    }

    @Override
    protected void deliverResponse(String response) {
        HttpResult.SuccessListener<String> listener;
        synchronized (lock) {
            listener = successListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public HttpResult<String> parseResponse(HttpResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return HttpResult.success(parsed, HttpHeaderParser.parseCacheHeaders(response.networkResponse));
    }
}
