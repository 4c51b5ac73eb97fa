package o;

import java.util.Objects;

/**
 * Folds doubles with a combiner and reports no value when none arrived (the bundled stream library's
 * sink of a double reduction without identity).
 */
final class SkippableDoubleStep implements ReductionStep {
    private final UniversalCredentialUtil combiner;
    private boolean empty;
    private double value;

    SkippableDoubleStep(UniversalCredentialUtil combiner) {
        this.combiner = combiner;
    }

    @Override
    public void reset(long size) {
        empty = true;
        value = 0.0d;
    }

    /** The first value after a reset is taken as is; later ones are combined into it. */
    @Override
    public void acceptDouble(double next) {
        if (empty) {
            empty = false;
            value = next;
        } else {
            value = combiner.applyDoubles(value, next);
        }
    }

    @Override
    public void acceptLong(long next) {
        StepSupport.rejectLong();
    }

    @Override
    public void read(int next) {
        StepSupport.rejectInt();
    }

    @Override
    public void acceptObject(Object next) {
        acceptDouble(((Double) next).doubleValue());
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
        return empty ? OptionalValue.empty() : OptionalValue.read(value);
    }

    /** An empty partial result leaves this one unchanged. */
    @Override
    public void write(ReductionStep other) {
        SkippableDoubleStep step = (SkippableDoubleStep) other;
        if (!step.empty) {
            acceptDouble(step.value);
        }
    }

    @Override
    public DownstreamStep chain(DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
