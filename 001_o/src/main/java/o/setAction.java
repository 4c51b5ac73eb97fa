/*
 * Array helpers. single returns the only element of a char array; it throws NoSuchElementException
 * when the array is empty and IllegalArgumentException when it holds two or more. toCollection
 * adds elements to the destination in index order and returns that same destination, so {"a",
 * null, "b"} into an empty list gives [a, b]. toList builds a new ArrayList from a getAction view
 * of the array.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

@addOrUpdateNoTouchArea
public final class setAction extends getEventTime {
    public static final char single(char[] chars) {
        Preconditions.requireNotNull(chars, "<this>");
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length == 1) {
            return chars[0];
        } else {
            throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    // Copies the non-null array elements
    public static final <C extends Collection<? super T>, T> C toCollection(T[] array, C destination) {
        Preconditions.requireNotNull(array, "<this>");
        Preconditions.requireNotNull(destination, "destination");
        // Every index of the array is read.
        for (int i = 0; i < array.length; i++) {
            T t = array[i];
            if (t != null) {
                destination.add(t);
            }
        }
        return destination;
    }

    public static final <T> List<T> toList(T[] array) {
        Preconditions.requireNotNull(array, "<this>");
        Preconditions.requireNotNull(array, "<this>");
        return new ArrayList<>(new getAction<>(array, false));
    }
}
