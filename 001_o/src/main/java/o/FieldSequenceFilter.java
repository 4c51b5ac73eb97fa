package o;

import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * A sequential or parallel pipeline over an {@link ArraySequence} (the stream backport's pipeline
 * head; hands on to java.util.stream). The JDK works out the pipeline flags itself.
 */
public final class FieldSequenceFilter<T> {

    private final Stream<T> stream;

    public FieldSequenceFilter(ArraySequence<T> sequence, int flags, boolean parallel) {
        this(StreamSupport.stream(sequence.spliterator, parallel));
    }

    private FieldSequenceFilter(Stream<T> stream) {
        this.stream = stream;
    }

    /** Keeps the elements that pass the predicate. */
    public FieldSequenceFilter<T> where(Predicate<? super T> predicate) {
        return new FieldSequenceFilter<>(stream.filter(predicate));
    }

    /** The last element left, or a match holding null when none is left. */
    public Match<T> lastMatch() {
        return new Match<>(stream.reduce((first, second) -> second).orElse(null));
    }

    public static final class Match<T> {
        public final T value;

        Match(T value) {
            this.value = value;
        }
    }
}
