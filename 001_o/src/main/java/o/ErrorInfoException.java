/*
 * Unchecked exception carrying an ErrorInfo with an empty stack trace; getLocalizedMessage, and so
 * toString, show the ErrorInfo's text, while getMessage stays null.
 */
package o;

@ClassMetadata
final class ErrorInfoException extends RuntimeException {
    private final ErrorInfo cause;

    public ErrorInfoException(ErrorInfo cause) {
        this.cause = cause;
    }

    // No stack trace is recorded for this exception.
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final String getLocalizedMessage() {
        return this.cause.toString();
    }
}
