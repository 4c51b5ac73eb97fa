package app;

/** The callbacks of a {@link FieldSupport}. */
public final class Callbacks {
    private Callbacks() {
    }

    /** Told when the field's listeners are notified. */
    public interface Listener {
        void onNotify();
    }
}
