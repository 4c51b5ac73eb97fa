package common;

/** Another name the callers use for {@link o.PayloadResponse}. */
public class PayloadResponse extends o.PayloadResponse {

    public PayloadResponse(String response) {
        super(response);
    }
}
