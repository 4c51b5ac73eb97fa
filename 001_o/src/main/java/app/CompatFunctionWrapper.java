package app;

import java.util.function.Function;

/**
 * A {@link CompatFunction} seen as a {@code java.util.function.Function}; {@link FunctionAdapter}
 * goes the other way and unwraps it.
 */
public final class CompatFunctionWrapper implements Function {
    public final CompatFunction delegate;

    public CompatFunctionWrapper(CompatFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object value) {
        return delegate.apply(value);
    }
}
