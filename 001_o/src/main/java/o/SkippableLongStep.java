package o;

import java.util.Objects;

/**
 * Folds longs with a combiner and reports no value when none arrived (the bundled stream library's
 * sink of a long reduction without identity).
 */
final class SkippableLongStep implements ReductionStep {
    private final LongCombiner combiner;
    private boolean empty;
    private long value;

    SkippableLongStep(LongCombiner combiner) {
        this.combiner = combiner;
    }

    @Override
    public void reset(long size) {
        empty = true;
        value = 0L;
    }

    /** The first value after a reset is taken as is; later ones are combined into it. */
    @Override
    public void acceptLong(long next) {
        if (empty) {
            empty = false;
            value = next;
        } else {
            value = combiner.combine(value, next);
        }
    }

    @Override
    public void acceptDouble(double next) {
        StepSupport.rejectDouble();
    }

    @Override
    public void read(int next) {
        StepSupport.rejectInt();
    }

    @Override
    public void acceptObject(Object next) {
        StepSupport.acceptBoxed(this, (Long) next);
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
        SkippableLongStep step = (SkippableLongStep) other;
        if (!step.empty) {
            acceptLong(step.value);
        }
    }

    @Override
    public DownstreamStep chain(DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
