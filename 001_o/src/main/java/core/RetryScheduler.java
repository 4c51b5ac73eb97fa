package core;

import o.AuthErrorHandler;

/** Retries a refused check-in later ({@link AuthErrorHandler}). */
public final class RetryScheduler {

    private RetryScheduler() {
    }

    public static void scheduleRetry(int requestId) {
        AuthErrorHandler.resetAuth(requestId);
    }
}
