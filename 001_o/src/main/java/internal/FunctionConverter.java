package internal;

import java.util.function.Function;

/** A {@code java.util.function.Function} seen as a {@link FunctionCompat}. */
final class FunctionConverter implements FunctionCompat {
    private final Function function;

    private FunctionConverter(Function function) {
        this.function = function;
    }

    /** The function as a {@link FunctionCompat}; null stays null. */
    static FunctionCompat convert(Function function) {
        return function == null ? null : new FunctionConverter(function);
    }

    @Override
    public Object apply(Object value) {
        return this.function.apply(value);
    }
}
