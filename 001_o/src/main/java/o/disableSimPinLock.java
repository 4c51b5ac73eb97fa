package o;

import java.util.HashMap;

/** The original (obfuscated) name of the server request ({@link ApiRequest}); read sends it. */
public class disableSimPinLock extends ApiRequest {

    public disableSimPinLock(int requestId, String tag, String url, RequestListener listener) {
        super(requestId, tag, url, listener);
    }

    public void read(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int retries) {
        send(params, headers, timeoutMs, retries);
    }
}
