package app;

/**
 * Left over from a stripped log call: it took the status code of the probed address and does
 * nothing with it.
 */
final class ResponseCheck {

    private ResponseCheck() {
    }

    static void check(int statusCode) {
    }
}
