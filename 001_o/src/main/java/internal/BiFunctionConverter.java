package internal;

import java.util.function.BiFunction;

/** A {@code java.util.function.BiFunction} seen as a {@link BiFunctionCompat}. */
final class BiFunctionConverter implements BiFunctionCompat {
    private final BiFunction function;

    private BiFunctionConverter(BiFunction function) {
        this.function = function;
    }

    /** The function as a {@link BiFunctionCompat}; null stays null. */
    static BiFunctionCompat convert(BiFunction function) {
        return function == null ? null : new BiFunctionConverter(function);
    }

    @Override
    public Object apply(Object first, Object second) {
        return this.function.apply(first, second);
    }
}
