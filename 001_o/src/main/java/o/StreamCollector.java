/*
 * Describes a stream collector as five raw-typed function parts plus a set of characteristics.
 */
package o;

import app.CompatFunction;
import java.util.Set;

public interface StreamCollector<T, A, R> {
    ValueSupplier supplier();

    PairConsumer accumulator();

    CompatFunction finisher();

    Set characteristics();

    BinaryFunction combiner();
}
