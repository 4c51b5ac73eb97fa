package o;

/**
 * Folds an int into a container object (the bundled stream library's object-int consumer), as an
 * int collect step does for each element.
 */
public interface IntAccumulator {
    void write(Object container, int value);
}
