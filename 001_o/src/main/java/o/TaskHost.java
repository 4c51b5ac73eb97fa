package o;

/** The host that {@link DeferredCall} and {@link ResultWaiter} run their work on. */
interface TaskHost {
    void handle(String name, String tag, Object value, long delay);

    Resolver getResolver();

    Source getSource();

    /** Resolves a key to its value. */
    interface Resolver {
        Object resolve(String key);
    }

    /** Names the key to resolve. */
    interface Source {
        String getKey();
    }
}
