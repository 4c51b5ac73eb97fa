package app;

/** An action on each element (the bundled stream library's consumer). */
public interface CompatConsumer {
    void accept(Object value);

    /** This action, then the other one, on each element. */
    default CompatConsumer andThen(CompatConsumer after) {
        java.util.Objects.requireNonNull(after);
        return value -> {
            accept(value);
            after.accept(value);
        };
    }
}
