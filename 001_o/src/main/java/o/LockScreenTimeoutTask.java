/*
 * Runnable posted by the delay helper; when it fires, it hands itself to the owner's scheduler
 * inside a PauseTimeoutAction, carrying both stored time values.
 */
package o;

final class LockScreenTimeoutTask implements Runnable {
    final LockScreenDelayHelper helper;
    long sessionId;
    long timestamp;

    LockScreenTimeoutTask(final LockScreenDelayHelper helper, final long sessionId, final long timestamp) {
        super();
        this.helper = helper;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.helper.owner.getScheduler().post(new PauseTimeoutAction(this));
    }
}
