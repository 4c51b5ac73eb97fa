package o;

/** Holds the listener that {@link DeliverLongTask} hands a long result to, and the pending task. */
final class LongResultHolder {
    Runnable pendingTask;
    private Listener listener;

    Listener getListener() {
        return listener;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    interface Listener {
        void onResult(long value);
    }
}
