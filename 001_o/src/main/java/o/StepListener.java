package o;

/**
 * A {@link RequestListener} whose failure callback is named onStepError (the support screen's
 * name): (step, message, status text, HTTP status, error key, body).
 */
public interface StepListener extends RequestListener {

    @Override
    default void onFinished(int requestId, String message, String statusText, Integer statusCode,
                            String error, String body) {
        onStepError(requestId, message, statusText, statusCode, error, body);
    }

    default void onStepError(int step, String title, String message, Integer progress, String pk, String label) {
    }
}
