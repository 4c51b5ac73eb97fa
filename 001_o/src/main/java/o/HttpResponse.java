package o;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A raw HTTP response as the app reads it: Volley's NetworkResponse, with its headers as
 * name/value pairs.
 */
public final class HttpResponse {
    public final NetworkResponse networkResponse;
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<com.google.android.gms.common.R> allHeaders;
    public final boolean notModified;
    public final long networkTimeMs;

    public HttpResponse(NetworkResponse response) {
        this.networkResponse = response;
        this.statusCode = response.statusCode;
        this.data = response.data;
        this.headers = response.headers;
        this.notModified = response.notModified;
        this.networkTimeMs = response.networkTimeMs;
        this.allHeaders = new ArrayList<>();
        if (response.allHeaders != null) {
            for (Header header : response.allHeaders) {
                allHeaders.add(new com.google.android.gms.common.R(header.getName(), header.getValue()));
            }
        }
    }

    /** Null when no response arrived. */
    public static HttpResponse of(NetworkResponse response) {
        return response == null ? null : new HttpResponse(response);
    }
}
