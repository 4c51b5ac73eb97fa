package o;

import java.util.Set;

/**
 * Collector contract: supplier, accumulator, combiner, finisher and characteristics supply the
 * reduction steps.
 */
public interface StreamCollector<T, A, R> {
    ValueSupplier supplier();

    PairConsumer accumulator();

    ResultFunction finisher();

    Set characteristics();

    StreamParts.Merger combiner();
}
