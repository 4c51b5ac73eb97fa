package common;

/**
 * Another name the callers use for {@link o.RequestListener}; its raw-response callback is named
 * onServiceResult.
 */
public interface ServiceCallback extends o.RequestListener {

    @Override
    default void onRequestResponse(int requestId, String body, int statusCode) {
        onServiceResult(requestId, body, statusCode);
    }

    default void onServiceResult(int requestId, String body, int statusCode) {
    }
}
