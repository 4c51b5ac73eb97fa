/*
 * Declares a generic object stream as an interface only. Methods that take a function, Filter,
 * comparator or long and return ObjectStream chain further steps; the others end with a value, an
 * OptionalValue, an array or a primitive stream from java.util.stream. Several methods share the
 * names read and write, so only the parameter type tells them apart.
 */
package o;

import app.CompatConsumer;
import app.CompatFunction;
import app.ElementStream;
import java.util.Comparator;
import java.util.function.ToDoubleFunction;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

public interface ObjectStream<T> extends ElementStream {

    OptionalValue<T> findFirst();

    /**
     * Overloads differ only by parameter type: write(Filter) returns a stream, while read(Filter)
     * returns a boolean.
     */
    ObjectStream<T> write(Filter<? super T> predicate);

    <R> ObjectStream<R> map(CompatFunction function);

    ObjectStream distinct();

    ObjectStream sorted();

    ObjectStream limit(long value);

    ObjectStream sortedBy(Comparator comparator);

    OptionalValue findAny();

    OptionalValue min(Comparator comparator);

    IntStream flatMapToNumeric(CompatFunction function);

    LongStream read(CompatFunction function);

    OptionalValue reduce(BinaryFunction iConsumer);

    /**
     * Takes a starting object and two BinaryFunction arguments, unlike reduceFrom, which takes
     * one.
     */
    Object reduceWithCombiner(Object supplier, BinaryFunction concat, BinaryFunction concat2);

    Object[] toTypedArray(APDUCommand generator);

    Object[] toArray();

    DoubleStream mapToEvents(ToDoubleFunction concat);

    void forEach(CompatConsumer fromAllClass);

    ObjectStream read(CompatConsumer fromClass);

    ObjectStream read(long value);

    DoubleStream write(CompatFunction function);

    boolean read(Filter predicate);

    <R, A> R collect(StreamCollector<? super T, A, R> collector);

    IntStream write(ToIntConverter mapper);

    Object reduceFrom(Object predicate, BinaryFunction concat);

    void forEachInOrder(CompatConsumer byPackage);

    Object collectInto(OpenSDK supplier, PairConsumer accumulator, PairConsumer combiner);

    boolean allMatch(Filter predicate);

    long count();

    boolean anyMatch(Filter predicate);

    LongStream read(ToLongConverter mapper);

    ObjectStream flatMap(CompatFunction function);

    OptionalValue write(Comparator comparator);

}
