package o;

/** Another name the callers use for {@link ApiRequest}. */
public class RestRequest extends ApiRequest {

    public RestRequest(int requestId, String tag, String url, RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
