package o;

import java.util.Objects;

/**
 * Folds doubles from a fixed start with an operation (the step of a double stream's
 * reduce(identity, op)); with a summing operation and start 0, inputs 1.5 and 2 give 3.5.
 */
final class DoubleResultHolder implements ReductionStep {
    private final double identity;
    private final UniversalCredentialUtil operation;
    private double value;

    DoubleResultHolder(double identity, UniversalCredentialUtil operation) {
        this.identity = identity;
        this.operation = operation;
    }

    @Override
    public void reset(long size) {
        // Every run starts again from the same identity.
        this.value = identity;
    }

    @Override
    public void acceptDouble(double element) {
        this.value = operation.applyDoubles(value, element);
    }

    @Override
    public void acceptObject(Object element) {
        // Objects must be Doubles, or the cast fails.
        acceptDouble(((Double) element).doubleValue());
    }

    @Override
    public void acceptLong(long element) {
        StepSupport.rejectLong();
    }

    @Override
    public void read(int element) {
        StepSupport.rejectInt();
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public Object write() {
        return value;
    }

    @Override
    public void write(ReductionStep other) {
        this.value = operation.applyDoubles(value, ((DoubleResultHolder) other).value);
    }

    @Override
    public DownstreamStep chain(DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
