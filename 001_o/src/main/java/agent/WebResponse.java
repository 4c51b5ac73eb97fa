package agent;

import okhttp3.Response;

/** An HTTP response (OkHttp's {@link Response}) handed to a {@link WebCallback}. */
public final class WebResponse {
    final Response response;

    WebResponse(Response response) {
        this.response = response;
    }

    /** The last value of the named header, or null. */
    public static String header(WebResponse response, String name) {
        return response.response.header(name);
    }
}
