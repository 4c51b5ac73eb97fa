package o;

/** The message runtime's small shared checks: non-null fields and the content hash of bytes fields. */
final class Internals {
    /** The charset of string fields. */
    static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;

    private Internals() {
    }

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Continues hash over length bytes from offset (31 * h + b per byte). */
    static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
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
