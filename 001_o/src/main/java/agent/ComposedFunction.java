/*
 * Joins two functions or two consumers into one object, and mode decides how they are combined.
 * andThen and compose wrap this object together with the new part in another ComposedFunction, so
 * chains nest. For example, f.andThen(g) computes g(f(x)) and f.compose(h) computes f(h(x)).
 */
package agent;

import app.CompatConsumer;
import app.CompatFunction;
import java.util.Objects;

public final class ComposedFunction implements CompatFunction, CompatConsumer
{
    // 0: first, then second; 1: second, then first; 2: both consumers in order
    private int mode;
    private Object first;
    private Object second;

    public ComposedFunction(final Object first, final Object second, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(final Object o) {
        // Every nonzero mode takes this branch. With first = this and second = before from
        // compose, it yields this(before(o)).
        if (this.mode != 0) {
            return ((CompatFunction)this.first).apply(((CompatFunction)this.second).apply(o));
        }
        return ((CompatFunction)this.second).apply(((CompatFunction)this.first).apply(o));
    }

    @Override
    public final CompatFunction andThen(final CompatFunction after) {
        // Both branches build the same wrapper, so the result does not depend on this object's
        // mode.
        if (this.mode != 0) {
            Objects.requireNonNull(after);
            return new ComposedFunction(this, after, 0);
        }
        Objects.requireNonNull(after);
        return new ComposedFunction(this, after, 0);
    }

    @Override
    public final CompatFunction compose(final CompatFunction before) {
        if (this.mode != 0) {
            Objects.requireNonNull(before);
            return new ComposedFunction(this, before, 1);
        }
        Objects.requireNonNull(before);
        return new ComposedFunction(this, before, 1);
    }

    /**
     * Ignores mode: first always runs before second with the same argument, and an exception from
     * first keeps second from running.
     */
    @Override
    public final void accept(final Object o) {
        ((CompatConsumer)this.first).accept(o);
        ((CompatConsumer)this.second).accept(o);
    }

    /**
     * The new pair accepts with this object first and then after.
     */
    @Override
    public final CompatConsumer andThen(final CompatConsumer after) {
        Objects.requireNonNull(after);
        return new ComposedFunction(this, after, 2);
    }
}
