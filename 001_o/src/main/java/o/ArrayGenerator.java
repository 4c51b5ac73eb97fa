package o;

/**
 * Makes an array of a given length for the elements a stream collects (the bundled stream library's
 * array generator, {@code IntFunction<T[]>}).
 */
public interface ArrayGenerator {
    Object newArray(int size);
}
