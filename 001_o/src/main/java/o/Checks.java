package o;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Guava's argument checks as the bundled immutable collections call them. */
public final class Checks {
    private Checks() {
    }

    static <T> T checkNotNull(@NullableDecl T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Fails with the given message when a caller's argument breaks its condition. */
    public static void checkArgument(boolean condition, @NullableDecl Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** An element index must be in 0..size-1. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** A position (between elements) must be in 0..size. */
    static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionMessage(index, size, "index"));
        }
        return index;
    }

    /** start and end must be positions with start <= end. */
    static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? positionMessage(start, size, "start index")
                    : end < 0 || end > size
                    ? positionMessage(end, size, "end index")
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    private static String positionMessage(int index, int size, String what) {
        return index < 0
                ? what + " (" + index + ") must not be negative"
                : what + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
