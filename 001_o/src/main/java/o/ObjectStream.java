package o;

import java.util.Comparator;

/**
 * Several operations share the overloaded names read and write. They are told apart only by
 * parameter type and return type, so a change to a parameter type can silently switch which
 * overload a call binds to.
 */
public interface ObjectStream<T> extends StreamBase {

    OptionalValue<T> findFirst();

    ObjectStream<T> write(ElementPredicate<? super T> predicate);

    <R> ObjectStream<R> map(MappingFunction<? super T, ? extends R> function);

    ObjectStream distinct();

    ObjectStream sorted();

    ObjectStream limit(long value);

    ObjectStream sortedBy(Comparator comparator);

    OptionalValue findAny();

    OptionalValue min(Comparator comparator);

    NumericStream flatMapToNumeric(MappingFunction function);

    ValueStream read(MappingFunction function);

    OptionalValue reduce(BinaryFunctions.Operator iConsumer);

    Object reduceWithCombiner(Object supplier, ApduMessage concat, BinaryFunctions.Operator concat2);

    Object[] toTypedArray(APDUCommand generator);

    Object[] toArray();

    OsEventBus mapToEvents(EventMapper concat);

    void forEach(ElementConsumer fromAllClass);

    ObjectStream read(ElementConsumer fromClass);

    ObjectStream read(long value);

    OsEventBus write(MappingFunction function);

    boolean read(ElementPredicate predicate);

    <R, A> R collect(ElementCollector<? super T, A, R> collector);

    NumericStream write(NumericMapper mapper);

    Object reduceFrom(Object predicate, BinaryFunctions.Operator concat);

    void forEachInOrder(ElementConsumer byPackage);

    Object collectInto(OpenSDK supplier, PairConsumer accumulator, PairConsumer combiner);

    boolean allMatch(ElementPredicate predicate);

    long count();

    boolean anyMatch(ElementPredicate predicate);

    ValueStream read(ValueMapper mapper);

    ObjectStream flatMap(MappingFunction function);

    OptionalValue write(Comparator comparator);

}
