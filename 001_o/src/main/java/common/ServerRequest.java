package common;

/** Another name the callers use for the request helper {@link o.ApiRequest}. */
public class ServerRequest extends o.ApiRequest {

    public ServerRequest(int requestId, String tag, String url, o.RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
