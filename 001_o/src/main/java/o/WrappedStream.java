/*
 * Adapts an ObjectStream to the java.util.stream.Stream interface by forwarding each call to the
 * delegate. Functional arguments are converted first: null stays null, an existing adapter is
 * unwrapped to the object it holds, and anything else is put in the matching wrapper. Operations
 * that return a Stream wrap the delegate's new stream in a fresh WrappedStream. Numeric streams,
 * arrays, counts and the iterator come back unwrapped, and Optionals are converted through
 * OptionalBridge. The only state is the delegate.
 */
package o;

import internal.BiConsumerConverter;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.BaseStream;
import java.util.stream.Collector;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;
import app.ConsumerWrapper;
import app.ElementSpliterator;
import app.ElementStream;
import app.FunctionAdapter;

/**
 * Presents an ObjectStream as a java.util.stream.Stream. Types are raw, so element types are not
 * checked here. Arguments are converted to their backport form and stream results are wrapped
 * back.
 */
public final class WrappedStream implements Stream {
    /**
     * Assigned only in the constructor, and every call forwards to it, so a null delegate fails
     * with NullPointerException on first use.
     */
    private ObjectStream delegate;

    public WrappedStream(final ObjectStream delegate) {
        this.delegate = delegate;
    }

    public final void close() {
        this.delegate.close();
    }

    public final long count() {
        return this.delegate.count();
    }

    public final boolean allMatch(final Predicate predicate) {
        // A PredicateAdapter is unwrapped to its node instead of being wrapped again, and any
        // other predicate gets a PredicateWrapper. anyMatch, filter and noneMatch follow the same
        // rule.
        return this.delegate.allMatch(predicate == null ? null : predicate instanceof PredicateAdapter ? ((PredicateAdapter) predicate).node : new PredicateWrapper(predicate));
    }

    public final boolean anyMatch(final Predicate predicate) {
        return this.delegate.anyMatch(predicate == null ? null : predicate instanceof PredicateAdapter ? ((PredicateAdapter) predicate).node : new PredicateWrapper(predicate));
    }

    public final Object collect(final Supplier supplier, final BiConsumer biConsumer, final BiConsumer biConsumer2) {
        // The supplier becomes a FunctionalAdapter and both BiConsumers go through
        // BiConsumerConverter; the delegate method called is collectInto, not collect.
        return this.delegate.collectInto(supplier == null ? null : new FunctionalAdapter(supplier), BiConsumerConverter.convert(biConsumer), BiConsumerConverter.convert(biConsumer2));
    }

    public final Object collect(final Collector collector) {
        // The Collector is wrapped whole in BackportCollectorWrapper rather than split into its
        // parts here.
        return this.delegate.collect(collector == null ? null : new BackportCollectorWrapper(collector));
    }

    public final Stream distinct() {
        final ObjectStream stream = this.delegate.distinct();
        return new WrappedStream(stream);
    }

    public final Optional findAny() {
        return OptionalBridge.toJava(this.delegate.findAny());
    }

    public final Optional findFirst() {
        return OptionalBridge.toJava(this.delegate.findFirst());
    }

    public final Stream filter(final Predicate predicate) {
        // The delegate's filtering overload is named write; its result is wrapped again so chained
        // calls stay on WrappedStream.
        final ObjectStream stream = this.delegate.write(predicate == null ? null : predicate instanceof PredicateAdapter ? ((PredicateAdapter) predicate).node : new PredicateWrapper(predicate));
        return new WrappedStream(stream);
    }

    public final Stream flatMap(final Function function) {
        // Functions follow the same rule as predicates: a FunctionWrapper is unwrapped to its
        // delegate and anything else goes into a FunctionAdapter. map and the flatMapTo variants
        // share this rule.
        final ObjectStream stream = this.delegate.flatMap(function == null ? null : function instanceof FunctionWrapper ? ((FunctionWrapper) function).delegate : new FunctionAdapter(function));
        return new WrappedStream(stream);
    }

    public final DoubleStream flatMapToDouble(final Function function) {
        // The delegate's DoubleStream is returned as is, with no wrapper, and the IntStream and
        // LongStream results below are handled the same way.
        final DoubleStream doubleStream = this.delegate.write(function == null ? null : function instanceof FunctionWrapper ? ((FunctionWrapper) function).delegate : new FunctionAdapter(function));
        return doubleStream;
    }

    public final IntStream flatMapToInt(final Function function) {
        final IntStream intStream = this.delegate.flatMapToNumeric(function == null ? null : function instanceof FunctionWrapper ? ((FunctionWrapper) function).delegate : new FunctionAdapter(function));
        return intStream;
    }

    public final LongStream flatMapToLong(final Function function) {
        final LongStream longStream = this.delegate.read(function == null ? null : function instanceof FunctionWrapper ? ((FunctionWrapper) function).delegate : new FunctionAdapter(function));
        return longStream;
    }

    public final void forEach(final Consumer consumer) {
        // A ConsumerAdapter is unwrapped to its delegate and any other consumer gets a
        // ConsumerWrapper. forEachOrdered and peek do the same, with forEachOrdered calling
        // forEachInOrder.
        this.delegate.forEach(consumer == null ? null : consumer instanceof ConsumerAdapter ? ((ConsumerAdapter) consumer).delegate : new ConsumerWrapper(consumer));
    }

    public final void forEachOrdered(final Consumer consumer) {
        this.delegate.forEachInOrder(consumer == null ? null : consumer instanceof ConsumerAdapter ? ((ConsumerAdapter) consumer).delegate : new ConsumerWrapper(consumer));
    }

    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    public final Object[] toArray(final IntFunction intFunction) {
        return this.delegate.toTypedArray((APDUCommand) (intFunction == null ? null : new FunctionalAdapter(intFunction)));
    }

    public final Stream limit(final long n) {
        final ObjectStream stream = this.delegate.limit(n);
        // A null stream from the delegate is returned as null rather than wrapped; skip does the
        // same.
        if (stream == null) {
            return null;
        }
        return new WrappedStream(stream);
    }

    public final Stream map(final Function function) {
        final ObjectStream stream = this.delegate.map(function == null ? null : function instanceof FunctionWrapper ? ((FunctionWrapper) function).delegate : new FunctionAdapter(function));
        return new WrappedStream(stream);
    }

    public final DoubleStream mapToDouble(final ToDoubleFunction toDoubleFunction) {
        // Unlike the function case, no unwrapping is done: a new forwarding lambda is built on
        // every call. mapToInt and mapToLong cast theirs to ToIntConverter and ToLongConverter.
        final DoubleStream doubleStream = this.delegate.mapToEvents(toDoubleFunction == null ? null : (ToDoubleFunction) value -> toDoubleFunction.applyAsDouble(value));
        return doubleStream;
    }

    public final IntStream mapToInt(final ToIntFunction toIntFunction) {
        final IntStream intStream = this.delegate.write(toIntFunction == null ? null : (ToIntConverter) value -> toIntFunction.applyAsInt(value));
        return intStream;
    }

    public final LongStream mapToLong(final ToLongFunction toLongFunction) {
        final LongStream longStream = this.delegate.read(toLongFunction == null ? null : (ToLongConverter) value -> toLongFunction.applyAsLong(value));
        return longStream;
    }

    public final Optional max(final Comparator comparator) {
        // The comparator is passed through unconverted. max uses the delegate's write overload and
        // min uses its min, and both results become a java.util.Optional through OptionalBridge.
        return OptionalBridge.toJava(this.delegate.write(comparator));
    }

    public final Optional min(final Comparator comparator) {
        return OptionalBridge.toJava(this.delegate.min(comparator));
    }

    public final boolean noneMatch(final Predicate predicate) {
        return this.delegate.read(predicate == null ? null : predicate instanceof PredicateAdapter ? ((PredicateAdapter) predicate).node : new PredicateWrapper(predicate));
    }

    public final BaseStream onClose(final Runnable runnable) {
        // Wrapped as a WrappedStream, like the operations that return a Stream.
        final ElementStream baseStream = this.delegate.onClose(runnable);
        // The cast requires the delegate to return an ObjectStream; any other ElementStream type
        // throws ClassCastException here, and parallel relies on the same cast.
        return new WrappedStream((ObjectStream) baseStream);
    }

    public final BaseStream parallel() {
        final ElementStream baseStream = this.delegate.parallel();
        return new WrappedStream((ObjectStream) baseStream);
    }

    public final Stream peek(final Consumer consumer) {
        final ObjectStream stream = this.delegate.read(consumer == null ? null : consumer instanceof ConsumerAdapter ? ((ConsumerAdapter) consumer).delegate : new ConsumerWrapper(consumer));
        return new WrappedStream(stream);
    }

    public final Object reduce(final Object o, final BinaryOperator binaryOperator) {
        return this.delegate.reduceFrom(o, binaryOperator == null ? null : new FunctionalAdapter(binaryOperator));
    }

    public final Object reduce(final Object o, final BiFunction biFunction, final BinaryOperator binaryOperator) {
        // The accumulator goes into a BiFunctionWrapper and the combiner into a FunctionalAdapter.
        // The one-argument reduce wraps its operator the same way and converts the Optional
        // result.
        return this.delegate.reduceWithCombiner(o, biFunction == null ? null : new BiFunctionWrapper(biFunction), binaryOperator == null ? null : new FunctionalAdapter(binaryOperator));
    }

    public final Optional reduce(final BinaryOperator binaryOperator) {
        return OptionalBridge.toJava(this.delegate.reduce(binaryOperator == null ? (BinaryFunction) null : (BinaryFunction) new FunctionalAdapter(binaryOperator)));
    }

    public final BaseStream sequential() {
        final ElementStream baseStream = this.delegate.sequential();
        // Here, and in unordered, the result is wrapped in WrappedBaseStream rather than
        // WrappedStream, with no cast to ObjectStream.
        return new WrappedBaseStream(baseStream);
    }

    public final Stream skip(final long n) {
        final ObjectStream stream = this.delegate.read(n);
        if (stream == null) {
            return null;
        }
        return new WrappedStream(stream);
    }

    public final Stream sorted() {
        final ObjectStream stream = this.delegate.sorted();
        return new WrappedStream(stream);
    }

    public final Stream sorted(final Comparator comparator) {
        final ObjectStream stream = this.delegate.sortedBy(comparator);
        return new WrappedStream(stream);
    }

    public final Spliterator spliterator() {
        final ElementSpliterator spliterator = this.delegate.spliterator();
        // A null spliterator is returned as null; otherwise it is wrapped in WrappedSpliterator.
        if (spliterator == null) {
            return null;
        }
        return new WrappedSpliterator(spliterator);
    }

    public final BaseStream unordered() {
        final ElementStream baseStream = this.delegate.unordered();
        return new WrappedBaseStream(baseStream);
    }

    public final boolean isParallel() {
        return this.delegate.isParallel();
    }

    public final Iterator iterator() {
        // The delegate's iterator is returned directly, without a wrapper.
        return this.delegate.iterator();
    }
}
