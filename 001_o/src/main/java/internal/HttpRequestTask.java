package internal;

/** Another name the callers use for the request helper {@link o.ApiRequest}. */
public class HttpRequestTask extends o.ApiRequest {

    public HttpRequestTask(int requestId, String tag, String url, o.RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
