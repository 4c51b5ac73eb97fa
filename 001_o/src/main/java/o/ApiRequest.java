package o;

import java.util.HashMap;

/**
 * The app's request helper under the name most callers use: one POST to url with the given form
 * params and headers, answered to the listener with requestId. It hands on to {@link ServerCall}.
 */
public class ApiRequest {
    private final ServerCall call;

    public ApiRequest(int requestId, String tag, String url, RequestListener listener) {
        this.call = new ServerCall(requestId, tag, url, listener);
    }

    /** timeoutMs -1 is the 10 second default; retries are kept between 0 and 10. */
    public void send(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries) {
        call.send(params, headers, timeoutMs, retries);
    }

    /** customServer picks the queue that does not check the server's certificate. */
    public void send(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries,
                     boolean customServer) {
        call.sendRequest(params, headers, timeoutMs, retries, customServer);
    }

    public void execute(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries) {
        send(params, headers, timeoutMs, retries);
    }

    public void execute(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries,
                        boolean customServer) {
        send(params, headers, timeoutMs, retries, customServer);
    }

    public void request(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries) {
        send(params, headers, timeoutMs, retries);
    }

    public void read(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries) {
        send(params, headers, timeoutMs, retries);
    }
}
