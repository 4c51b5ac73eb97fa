package o;

/**
 * A function of two arguments (the bundled stream library's bi-function); {@link BiFunctionWrapper}
 * hands one on to a {@code java.util.function.BiFunction}.
 */
public interface BinaryFunction {
    Object apply(Object first, Object second);
}
