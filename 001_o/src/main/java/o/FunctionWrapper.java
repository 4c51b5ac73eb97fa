package o;

import java.util.function.Function;

/**
 * Adapts a Mapper to Function. Composition unwraps wrappers on both sides, so chaining doesn't
 * stack adapters.
 */
public final class FunctionWrapper implements Function {
    public final Mapper delegate;

    @Override
    public final Function andThen(Function after) {
        // A null argument reaches the delegate as null, and a FunctionMapper result comes back as
        // its plain Function.
        Mapper newValue = delegate.andThen(after == null ? null : after instanceof FunctionWrapper ? ((FunctionWrapper) after).delegate : new FunctionMapper(after));
        return newValue == null ? null : newValue instanceof FunctionMapper ? ((FunctionMapper) newValue).function : new FunctionWrapper(newValue);
    }

    @Override
    public final Function compose(Function before) {
        Mapper newValue = delegate.compose(before == null ? null : before instanceof FunctionWrapper ? ((FunctionWrapper) before).delegate : new FunctionMapper(before));
        return newValue == null ? null : newValue instanceof FunctionMapper ? ((FunctionMapper) newValue).function : new FunctionWrapper(newValue);
    }

    FunctionWrapper(Mapper newDelegate) {
        this.delegate = newDelegate;
    }

    @Override
    public final Object apply(Object input) {
        return delegate.apply(input);
    }

}
