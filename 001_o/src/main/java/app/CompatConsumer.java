package app;

/** An action on each element (the bundled stream library's consumer). */
public interface CompatConsumer {
    void accept(Object value);
}
