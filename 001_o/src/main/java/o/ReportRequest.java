package o;

/** Another name the callers use for the request helper {@link ApiRequest}. */
public class ReportRequest extends ApiRequest {

    public ReportRequest(int requestId, String tag, String url, RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
