package o;

/** Where a {@link StateSource}'s events go: prepared before each use, then given events to keep. */
public interface StateTarget {
    void prepare();

    /** Keeps an event for the app that {@code offset} names. */
    void deliver(SyncPolicy event, Offset offset);

    /** Keeps an event for the app of the given name. */
    void apply(SyncPolicy event, String name);

    StateStore getStore();

    /** Handles a call for the app that {@code offset} names (see {@link ConnectionRunnable}). */
    void read(Offset offset);
}
