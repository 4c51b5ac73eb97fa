package core;

/** Another name the callers use for the request helper {@link o.ApiRequest}. */
public class RequestManager extends o.ApiRequest {

    public RequestManager(int requestId, String tag, String url, o.RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
