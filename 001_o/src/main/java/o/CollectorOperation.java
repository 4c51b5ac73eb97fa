package o;

/**
 * A reduction that collects the elements into a mutable container (the bundled stream library's
 * reduce operation with a supplier, an accumulator and a combiner): each part is folded by a
 * {@link PairCombinerStep} into a container of its own, and the containers are merged.
 */
final class CollectorOperation extends Evaluation {
    private final OpenSDK supplier;
    private final ValueAccumulator accumulator;
    private final ValueAccumulator combiner;

    CollectorOperation(OpenSDK supplier, ValueAccumulator accumulator, ValueAccumulator combiner) {
        this.supplier = supplier;
        this.accumulator = accumulator;
        this.combiner = combiner;
    }

    @Override
    ReductionStep build() {
        return new PairCombinerStep(supplier, accumulator, combiner);
    }
}
