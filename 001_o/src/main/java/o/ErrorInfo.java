package o;

/** The error that an {@link ErrorInfoException} carries; its text is the exception's message. */
final class ErrorInfo {
    final int code;
    final String message;

    ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message=" + message + "}";
    }
}
