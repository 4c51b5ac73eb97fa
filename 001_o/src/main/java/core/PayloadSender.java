package core;

/** Another name the callers use for the request helper {@link o.ApiRequest}. */
public class PayloadSender extends o.ApiRequest {

    public PayloadSender(int requestId, String tag, String url, o.RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
