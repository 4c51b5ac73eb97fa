package agent;

/** Another name the callers use for the request helper {@link ApiRequest}. */
public class WebRequest extends ApiRequest {

    public WebRequest(int requestId, String tag, String url, o.RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
