package o;

/**
 * The service side that events of an app come in through: {@link #apply} turns an event into the
 * one to keep, and the work goes to its {@link StateTarget} (see {@link StateRunnable}).
 */
public abstract class StateSource {
    private final StateTarget target;

    protected StateSource(StateTarget target) {
        this.target = target;
    }

    /** The event to keep for the one given, for the app that {@code offset} names. */
    public abstract SyncPolicy apply(SyncPolicy event, Offset offset);

    public static StateTarget targetOf(StateSource source) {
        return source.target;
    }
}
