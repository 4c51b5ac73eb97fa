package o;

/** The message runtime's small shared checks: non-null fields and the content hash of bytes fields. */
final class Internals {
    private Internals() {
    }

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Hash of a bytes value by content (31 * h + b over the bytes); never 0, so 0 can mean "not yet". */
    static int hashBytes(byte[] bytes) {
        int h = bytes.length;
        for (byte b : bytes) {
            h = h * 31 + b;
        }
        return h == 0 ? 1 : h;
    }
}
