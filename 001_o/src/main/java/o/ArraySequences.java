package o;

import java.util.Arrays;

/** Builds {@link ArraySequence}s (hands on to java.util.Arrays). */
public final class ArraySequences {

    /** The elements from index from (inclusive) to to (exclusive). */
    public static <T> ArraySequence<T> of(T[] array, int from, int to) {
        return new ArraySequence<>(Arrays.spliterator(array, from, to));
    }
}
