package o;

import java.util.Objects;

/**
 * Mode nonzero means target is a DoubleSink, zero a DoubleValueConsumer; a mismatched mode fails
 * with ClassCastException on the first accept.
 */
public final class DoubleSinkWrapper implements DoubleSink {
    public DoubleSinkWrapper(Object obj, int type) {
        mode = type;
        target = obj;
    }

    private int mode;
    private Object target;

    @Override
    public final ElementConsumer andThen(ElementConsumer consumer) {
        if (mode != 0) {
            Objects.requireNonNull(consumer);
            return new ChainedConsumer(this, consumer, 2);
        }
        Objects.requireNonNull(consumer);
        return new ChainedConsumer(this, consumer, 2);
    }

    @Override
    public final void begin(long l) {
    }

    @Override
    public final boolean isEmpty() {
        // Never asks for early stop; begin and finish ignore the size.
        return false;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void accept(double d) {
        if (mode != 0) {
            ((DoubleSink) target).accept(d);
        } else {
            ((DoubleValueConsumer) target).accept(d);
        }
    }

    @Override
    public final void accept(int i) {
        // the helper always throws
        if (mode != 0) {
            PipelineStage.rejectIntInput();
            // Never reached; it only tells the compiler the method ends here.
            throw null;
        }
        PipelineStage.rejectIntInput();
        throw null;
    }

    @Override
    public final void accept(long l) {
        // the helper always throws
        if (mode != 0) {
            PipelineStage.rejectLongInput();
            throw null;
        }
        PipelineStage.rejectLongInput();
        throw null;
    }

    private void setValue(Double double1) {
        if (mode != 0) {
            PipelineStage.acceptBoxed(this, double1);
        } else {
            PipelineStage.acceptBoxed(this, double1);
        }
    }

    @Override
    public final void accept(Object obj) {
        // A non-Double argument fails the cast before reaching acceptBoxed.
        if (mode != 0) {
            setValue((Double) obj);
        } else {
            setValue((Double) obj);
        }
    }
}
