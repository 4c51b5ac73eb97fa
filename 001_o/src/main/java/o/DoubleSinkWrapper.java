/*
 * Adapts a target object to the DoubleSink interface: it forwards double values to the target and
 * rejects int and long input. Boxed values arriving through accept(Object) go to
 * PipelineHelper.acceptBoxed together with this wrapper, and the begin, end and flag hooks do
 * nothing. andThen chains this wrapper and the next consumer inside a CombinedConsumer.
 */
package o;

import app.CompatConsumer;
import java.util.Objects;
import java.util.function.DoubleConsumer;

/**
 * Mode nonzero means target is a DoubleSink, zero a DoubleConsumer; a mismatched mode fails
 * with ClassCastException on the first accept.
 */
public final class DoubleSinkWrapper implements ChainLink, DoubleSink {
    public DoubleSinkWrapper(Object obj, int type) {
        mode = type;
        target = obj;
    }

    private int mode;
    private Object target;

    @Override
    public final CompatConsumer andThen(CompatConsumer consumer) {
        // Both branches build the same CombinedConsumer; a null consumer fails with
        // NullPointerException before anything is built.
        if (mode != 0) {
            Objects.requireNonNull(consumer);
            return new CombinedConsumer(this, consumer, 2);
        }
        Objects.requireNonNull(consumer);
        return new CombinedConsumer(this, consumer, 2);
    }

    @Override
    public final void begin(long l) {
    }

    @Override
    public final boolean markFlag() {
        return false;
    }

    @Override
    public final void end() {
    }

    @Override
    public final void accept(double d) {
        if (mode != 0) {
            ((DoubleSink) target).accept(d);
        } else {
            ((DoubleConsumer) target).accept(d);
        }
    }

    @Override
    public final void accept(int i) {
        // the helper always throws
        if (mode != 0) {
            StepSupport.rejectInt();
            // throw null makes this path end in a throw, so no return is needed; if it were
            // reached it would raise NullPointerException.
            throw null;
        }
        StepSupport.rejectInt();
        throw null;
    }

    @Override
    public final void accept(long l) {
        // the helper always throws
        if (mode != 0) {
            StepSupport.rejectLong();
            throw null;
        }
        StepSupport.rejectLong();
        throw null;
    }

    private void setValue(Double double1) {
        if (mode != 0) {
            PipelineHelper.acceptBoxed(this, double1);
        } else {
            PipelineHelper.acceptBoxed(this, double1);
        }
    }

    @Override
    public final void accept(Object obj) {
        if (mode != 0) {
            // The cast throws ClassCastException for any object that is not a Double, while null
            // passes the cast.
            setValue((Double) obj);
        } else {
            setValue((Double) obj);
        }
    }
}
