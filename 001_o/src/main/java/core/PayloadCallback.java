package core;

/**
 * The callback of the check-in request sent after a profile is applied: success arrives as
 * {@link #onRegistered(int, String)} with the request id and the response body.
 */
public interface PayloadCallback extends o.RequestListener {

    @Override
    default void read(int requestId, String body) {
        onRegistered(requestId, body);
    }

    default void onRegistered(int requestId, String body) {
    }
}
