/*
 * Sends one request to serverUrl and turns the outcome into calls on a RequestListener. send
 * decides whether serverUrl counts as a custom server. sendRequest then builds a ServerRequest
 * with this object as its error listener, bounds the retries and timeout, tags the request and
 * queues it on the App request queue. A success passes the body string to listener.onSuccess. A
 * failure comes back through onErrorResponse, which derives a status text, code, key and body for
 * listener.onFailure. Both paths carry requestId so the listener can tell calls apart.
 */
package o;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

public final class ServerCall implements HttpResult.ErrorListener {
    /**
     * These two fields are package-visible because ServerRequest reads them to report raw
     * responses.
     */
    int requestId;
    RequestListener listener;
    private String serverUrl;
    private String tag;

    public final void sendRequest(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int maxRetries, boolean customServer) {
        HttpRequest request = new ServerRequest(this, this.serverUrl, new HttpResult.SuccessListener() {
            @Override
            public final void onResponse(Object response) {
                // The cast relies on ServerRequest producing HttpResult<String>.
                String body = (String) response;
                ServerCall.this.listener.onSuccess(ServerCall.this.requestId, body);
            }
        }, this, headers, params);
        // Retries are kept between 0 and 10; -1 selects the 10 second default timeout
        if (maxRetries < 0) {
            maxRetries = 0;
        }
        if (maxRetries > 10) {
            maxRetries = 10;
        }
        com.google.android.apps.work.dpcsupport.R retryPolicy;
        // Only exactly -1 is replaced. Any other negative timeout is passed on unchanged.
        if (timeoutMs == -1) {
            retryPolicy = new com.google.android.apps.work.dpcsupport.R(10000, maxRetries);
        } else {
            retryPolicy = new com.google.android.apps.work.dpcsupport.R(timeoutMs, maxRetries);
        }
        request.retryPolicy = retryPolicy;
        // The queue tag is tag, an underscore, then requestId; for example, tag "login" with id 7
        // gives "login_7".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.tag);
        stringBuilder.append("_");
        stringBuilder.append(Integer.toString(this.requestId));
        App.getInstance().addToRequestQueue(request, stringBuilder.toString(), customServer);
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        String errorKey = "unidentified_error";
        String url = null;
        String responseBody = null;
        // This first pass only tries to capture a ServerError body. responseBody is set before the
        // JSON check, so a non-JSON body still reaches onFailure. Any failure here is printed, not
        // thrown.
        try {
            HttpResponse response = HttpResponse.of(error.networkResponse);
            if (error instanceof com.android.volley.ServerError && response != null) {
                try {
                    responseBody = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    new JSONObject(responseBody);
                    for (com.google.android.gms.common.R header : response.allHeaders) {
                        String name = header.write;
                        String value = header.read;
                    }
                } catch (UnsupportedEncodingException | org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpResponse response = HttpResponse.of(error.networkResponse);
        HttpErrorInfo errorInfo = new HttpErrorInfo(response);
        // A null code means no HTTP status arrived. Listed codes take a localized message from
        // string resources, and any other code falls back to the raw number; for example, 418
        // gives "Http Status Code: 418".
        if (errorInfo.code != null) {
            Context baseContext = App.getInstance().getBaseContext();
            switch (errorInfo.code.intValue()) {
                case 200:
                    errorInfo.message = "200: Ok";
                    break;
                case 301:
                    errorInfo.message = baseContext.getResources().getString(2131689476);
                    break;
                case 400:
                    errorInfo.message = baseContext.getResources().getString(2131689472);
                    break;
                case 401:
                    errorInfo.message = baseContext.getResources().getString(2131689482);
                    break;
                case 403:
                    errorInfo.message = baseContext.getResources().getString(2131689473);
                    break;
                case 404:
                    errorInfo.message = baseContext.getResources().getString(2131689478);
                    break;
                case 405:
                    errorInfo.message = baseContext.getResources().getString(2131689475);
                    break;
                case 406:
                    errorInfo.message = baseContext.getResources().getString(2131689477);
                    break;
                case 408:
                    errorInfo.message = baseContext.getResources().getString(2131689480);
                    break;
                case 500:
                    errorInfo.message = baseContext.getResources().getString(2131689474);
                    break;
                case 503:
                    errorInfo.message = baseContext.getResources().getString(2131689481);
                    break;
                default:
                    errorInfo.message = "Http Status Code: " + errorInfo.code.toString();
                    break;
            }
        }
        String statusText = errorInfo.message;
        Integer statusCode = errorInfo.code;
        try {
            // A null networkResponse or a non-JSON body throws here and is ignored, so url stays
            // null.
            JSONObject body = new JSONObject(new String(error.networkResponse.data));
            if (body.has("url")) {
                try {
                    url = body.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            body.getString("error");
        } catch (Exception ignored) {
        }
        String parsedError = "unidentified_error";
        try {
            // parsedError stays "unidentified_error" when the body is absent, not JSON or has no
            // error field. An empty error string is also skipped, so errorKey only takes a
            // non-empty value.
            parsedError = new JSONObject(new String(error.networkResponse.data)).getString("error");
        } catch (Exception ignored) {
        }
        if (!parsedError.equalsIgnoreCase("")) {
            errorKey = parsedError;
        }
        // With no HTTP status the failure is reported as code -1 with a network-problems text, so
        // the listener always receives a non-null code.
        if (statusCode == null) {
            statusCode = -1;
            statusText = "0 : Network problems";
        }
        // A url from the body takes the place of the error key, and "{}" stands in for a missing
        // body. Example: a ServerError with status 500 and body {"error":"busy"} yields the 500
        // resource text, code 500, key "busy" and that body.
        this.listener.onFailure(this.requestId, error.getMessage(), statusText, statusCode, url == null ? errorKey : url,
                responseBody == null ? new JSONObject().toString() : responseBody);
    }

    public final void send(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int maxRetries) {
        boolean customServer;
        try {
            // True when serverUrl is null or contains neither of the two vendor hostnames. The
            // catch also falls back to true.
            customServer = (this.serverUrl == null || (!this.serverUrl.contains("vendor-one.example") && !this.serverUrl.contains("vendor-two.example"))) ? true : false;
        } catch (Exception ignored) {
            customServer = true;
        }
        sendRequest(params, headers, timeoutMs, maxRetries, customServer);
    }

    public ServerCall(int requestId, String tag, String serverUrl, RequestListener listener) {
        this.requestId = requestId;
        this.tag = tag;
        this.serverUrl = serverUrl;
        this.listener = listener;
    }
}
