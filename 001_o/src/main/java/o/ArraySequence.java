package o;

import java.util.Spliterator;

/** The elements of part of an array, in order (the stream backport's array spliterator). */
public final class ArraySequence<T> {

    final Spliterator<T> spliterator;

    ArraySequence(Spliterator<T> spliterator) {
        this.spliterator = spliterator;
    }
}
