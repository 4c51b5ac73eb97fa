package o;

import app.CompatFunction;
import app.FunctionAdapter;
import java.util.function.Function;

/**
 * Adapts a CompatFunction to Function. Composition unwraps wrappers on both sides, so chaining doesn't
 * stack adapters.
 */
public final class FunctionWrapper implements Function {
    public final CompatFunction delegate;

    @Override
    public final Function andThen(Function after) {
        // A null argument reaches the delegate as null, and a FunctionAdapter result comes back as
        // its plain Function.
        CompatFunction newValue = delegate.andThen(after == null ? null : after instanceof FunctionWrapper ? ((FunctionWrapper) after).delegate : new FunctionAdapter(after));
        return newValue == null ? null : newValue instanceof FunctionAdapter ? ((FunctionAdapter) newValue).delegate : new FunctionWrapper(newValue);
    }

    @Override
    public final Function compose(Function before) {
        CompatFunction newValue = delegate.compose(before == null ? null : before instanceof FunctionWrapper ? ((FunctionWrapper) before).delegate : new FunctionAdapter(before));
        return newValue == null ? null : newValue instanceof FunctionAdapter ? ((FunctionAdapter) newValue).delegate : new FunctionWrapper(newValue);
    }

    public FunctionWrapper(CompatFunction newDelegate) {
        this.delegate = newDelegate;
    }

    @Override
    public final Object apply(Object input) {
        return delegate.apply(input);
    }

}
