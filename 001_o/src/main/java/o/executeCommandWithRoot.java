package o;

import agent.ComposedFunction;
import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.List;
import java.util.Objects;

public final class executeCommandWithRoot implements OpenSDK, SizedFactory, CompatConsumer {
    // Selects which of the implemented roles this instance plays for the target.
    public final int kind;
    public final Object target;

    public executeCommandWithRoot(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both kinds compose the same way, and next must be non-null.
     */
    @Override
    public final CompatConsumer andThen(CompatConsumer next) {
        if (this.kind != 0) {
            Objects.requireNonNull(next);
            return new ComposedFunction(this, next, 2);
        }
        Objects.requireNonNull(next);
        return new ComposedFunction(this, next, 2);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 appends obj to a List target. Other kinds forward it to a consumer
        // target. A mismatched target fails the cast.
        if (this.kind != 0) {
            ((CompatConsumer) this.target).accept(obj);
        } else {
            ((List) this.target).add(obj);
        }
    }

    @Override
    public final Object get() {
        // Kind 1 returns the target itself as the source. Other kinds ask the pipeline target.
        if (this.kind != 1) {
            return ((PipelineStage) this.target).sourceSpliterator(0);
        }
        ElementSpliterator source = (ElementSpliterator) this.target;
        return source;
    }

    @Override
    public final Object create(long value) {
        // Assumes an ArrayGenerator target whatever the kind.
        ArrayGenerator command = (ArrayGenerator) this.target;
        return NodeHelpers.builder(value, command);
    }
}
