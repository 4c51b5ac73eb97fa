package common;

import java.util.HashMap;

import o.RequestListener;
import o.ServerCall;

/** Another name the callers use for {@link ServerCall} (which is final, so this hands on). */
public class ServiceTask {

    private final ServerCall call;

    public ServiceTask(int requestId, String tag, String url, RequestListener listener) {
        call = new ServerCall(requestId, tag, url, listener);
    }

    public void execute(HashMap<String, String> params, HashMap<String, String> headers, int timeoutMs, int maxRetries) {
        call.send(params, headers, timeoutMs, maxRetries);
    }
}
