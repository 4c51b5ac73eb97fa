package o;

/**
 * An action on a container and a long (the bundled stream library's object-long consumer), such as
 * a long collection's accumulator that folds a value into the container.
 */
public interface ObjLongAccumulator {
    void accept(Object state, long value);
}
