package common;

/**
 * The server refused a check-in with 401 "invalid_access" while the clock needs no check
 * ({@link o.AuthErrorHandler}).
 */
public final class InvalidAccessHandler {

    private InvalidAccessHandler() {
    }

    public static void handle(int requestId) {
        o.AuthErrorHandler.resetAuth(requestId);
    }
}
