package o;

/** Takes the elements that {@link IteratorHelper#addAll} drains. */
public interface ElementSink<E> {
    void add(E element);
}
