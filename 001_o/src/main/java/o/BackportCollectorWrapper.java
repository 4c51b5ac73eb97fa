package o;

import internal.BiConsumerConverter;

import app.FunctionAdapter;
import java.util.Set;
import java.util.stream.Collector;

/**
 * A {@code java.util.stream.Collector} seen as the stream library's {@link StreamCollector}: each of
 * its functions is handed on through the matching adapter.
 */
public final class BackportCollectorWrapper implements StreamCollector {
    private final Collector collector;

    public BackportCollectorWrapper(Collector collector) {
        this.collector = collector;
    }

    @Override
    public ValueSupplier supplier() {
        return new FunctionalAdapter(collector.supplier());
    }

    @Override
    public PairConsumer accumulator() {
        return BiConsumerConverter.convert(collector.accumulator());
    }

    @Override
    public BinaryFunction combiner() {
        return new FunctionalAdapter(collector.combiner());
    }

    @Override
    public app.CompatFunction finisher() {
        return new FunctionAdapter(collector.finisher());
    }

    /** The collector's own characteristics ({@code Collector.Characteristics}). */
    @Override
    public Set characteristics() {
        return collector.characteristics();
    }
}
