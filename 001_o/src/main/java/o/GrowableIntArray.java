package o;

import java.util.Arrays;

/**
 * Collects int values in a growing array (the bundled stream library's int buffer), for a stage
 * that needs all values before it passes any on, such as {@link IntArraySink}'s sort.
 */
final class GrowableIntArray {
    private int[] values;
    private int size;

    GrowableIntArray() {
        this(16);
    }

    GrowableIntArray(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Illegal Capacity: " + capacity);
        }
        values = new int[Math.max(capacity, 1)];
    }

    void accept(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[size++] = value;
    }

    /** The values received so far, in order, in an array of their own. */
    int[] asPrimitiveArray() {
        return Arrays.copyOf(values, size);
    }
}
