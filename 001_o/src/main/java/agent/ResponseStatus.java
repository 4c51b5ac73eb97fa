package agent;

/**
 * Another name the callers use for a check-in response ({@link o.PayloadResponse}); code is its
 * resultCode (0: a payload to apply, -1: not signed by the server).
 */
public class ResponseStatus extends o.PayloadResponse {
    public final int code;

    public ResponseStatus(String response) {
        super(response);
        code = resultCode;
    }
}
