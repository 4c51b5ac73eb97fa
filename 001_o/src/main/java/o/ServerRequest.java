/*
 * String request built by ServerCall. It supplies the caller's headers and params, and it reports
 * each raw body and status code to the owner's listener before normal parsing.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class ServerRequest extends StringHttpRequest {
    private ServerCall owner;
    private HashMap params;
    private HashMap headers;

    ServerRequest(ServerCall owner, String url, HttpResult.SuccessListener successListener, HttpResult.ErrorListener errorListener, HashMap headers, HashMap params) {
        super(1, url, successListener, errorListener);
        this.owner = owner;
        this.headers = headers;
        this.params = params;
    }

    @Override
    public final HttpResult<String> parseResponse(HttpResponse response) {
        int statusCode = response.statusCode;
        String body = new String(response.data);
        // The raw callback fires before super parses, so the listener sees the body even if that
        // parsing then fails. The body is decoded with the platform default charset.
        this.owner.listener.onRawResponse(this.owner.requestId, body, statusCode);
        return super.parseResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A null headers map is returned as an empty map instead.
        HashMap empty = new HashMap();
        HashMap result = empty;
        if (this.headers != null) {
            result = this.headers;
        }
        return result;
    }

    @Override
    public final Map<String, String> getParams() {
        new HashMap();
        // Returns params as given, which is null when the caller passed null.
        return this.params;
    }
}
