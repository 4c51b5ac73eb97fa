package o;

/**
 * Callback of the app's server requests. A request reports its raw response (with the HTTP status),
 * then either the body on success or the failure details, each with the id the request was made
 * with.
 *
 * The classes that implement it name the three callbacks in several ways; each name hands on to the
 * next one of the same kind, so a class overrides whichever name it uses.
 */
public interface RequestListener {

    // success: (requestId, body)

    default void onSuccess(int requestId, String body) {
        onResponse(requestId, body);
    }

    default void onResponse(int requestId, String body) {
        onRequestSuccess(requestId, body);
    }

    default void onRequestSuccess(int requestId, String body) {
        onResult(requestId, body);
    }

    default void onResult(int requestId, String body) {
        onError(requestId, body);
    }

    default void onError(int requestId, String body) {
        read(requestId, body);
    }

    default void read(int requestId, String body) {
    }

    // failure: (requestId, message, status text, HTTP status or -1, error key or url, body)

    default void onFailure(int requestId, String message, String statusText, Integer statusCode,
                           String error, String body) {
        onError(requestId, message, statusText, statusCode, error, body);
    }

    default void onError(int requestId, String message, String statusText, Integer statusCode,
                         String error, String body) {
        onRequestError(requestId, message, statusText, statusCode, error, body);
    }

    default void onRequestError(int requestId, String message, String statusText, Integer statusCode,
                                String error, String body) {
        onRequestFailure(requestId, message, statusText, statusCode, error, body);
    }

    default void onRequestFailure(int requestId, String message, String statusText, Integer statusCode,
                                  String error, String body) {
        onDetails(requestId, message, statusText, statusCode, error, body);
    }

    default void onDetails(int requestId, String message, String statusText, Integer statusCode,
                           String error, String body) {
        onFinished(requestId, message, statusText, statusCode, error, body);
    }

    default void onFinished(int requestId, String message, String statusText, Integer statusCode,
                            String error, String body) {
    }

    // raw response: (requestId, body, HTTP status)

    default void onRawResponse(int requestId, String body, int statusCode) {
        onStatus(requestId, body, statusCode);
    }

    default void onStatus(int requestId, String body, int statusCode) {
        onFinished(requestId, body, statusCode);
    }

    default void onFinished(int requestId, String body, int statusCode) {
        onProgress(requestId, body, statusCode);
    }

    default void onProgress(int requestId, String body, int statusCode) {
        onRequestResult(requestId, body, statusCode);
    }

    default void onRequestResult(int requestId, String body, int statusCode) {
        onRequestUpdate(requestId, body, statusCode);
    }

    default void onRequestUpdate(int requestId, String body, int statusCode) {
        onResult(requestId, body, statusCode);
    }

    default void onResult(int requestId, String body, int statusCode) {
        onAddress(requestId, body, statusCode);
    }

    default void onAddress(int requestId, String body, int statusCode) {
        onUpdate(requestId, body, statusCode);
    }

    default void onUpdate(int requestId, String body, int statusCode) {
        onRequestProgress(requestId, body, statusCode);
    }

    default void onRequestProgress(int requestId, String body, int statusCode) {
        onRequestResponse(requestId, body, statusCode);
    }

    default void onRequestResponse(int requestId, String body, int statusCode) {
        onResponse(requestId, body, statusCode);
    }

    default void onResponse(int requestId, String body, int statusCode) {
        read(requestId, body, statusCode);
    }

    default void read(int requestId, String body, int statusCode) {
    }
}
