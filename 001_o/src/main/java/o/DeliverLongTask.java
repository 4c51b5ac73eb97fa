/*
 * Passes a stored long to the holder's listener, then clears the holder's pendingTask so the
 * holder no longer points at this finished task.
 */
package o;

final class DeliverLongTask implements Runnable {

    private final LongResultHolder target;
    private final long value;

    DeliverLongTask(LongResultHolder c, long j) {
        this.target = c;
        this.value = j;
    }

    @Override
    public final void run() {
        target.getListener().onResult(this.value);
        target.pendingTask = null;
    }

}
