package agent;

/** Another name the callers use for the request helper {@link o.ApiRequest}. */
public class ApiRequest extends o.ApiRequest {

    public ApiRequest(int requestId, String tag, String url, o.RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
