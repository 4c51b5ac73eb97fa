/*
 * Defers pause handling when the DELAYED_PAUSE flag is on: a pause posts a timeout task on the
 * owner's handler to run after 2000 ms, and a later resume removes that task before it fires.
 */
package o;

final class LockScreenDelayHelper {
    final LockScreenShortcut owner;
    private LockScreenTimeoutTask pendingTask;

    LockScreenDelayHelper(final LockScreenShortcut owner) {
        super();
        this.owner = owner;
    }

    final void cancel() {
        this.owner.checkThread();
        if (this.owner.getConfig().isEnabled(ConfigFlags.DELAYED_PAUSE)) {
            if (this.pendingTask != null) {
                this.owner.handler.removeCallbacks(this.pendingTask);
            }
        }
        if (this.owner.getConfig().isEnabled(ConfigFlags.BACKGROUND_STATE)) {
            this.owner.getPreferences().inBackground.set(false);
        }
    }

    final void schedule(final long n) {
        if (this.owner.getConfig().isEnabled(ConfigFlags.DELAYED_PAUSE)) {
            // The clock's current time goes into the task's sessionId field and the pause time n
            // into its timestamp field.
            this.pendingTask = new LockScreenTimeoutTask(this, this.owner.getClock().currentTime(), n);
            this.owner.handler.postDelayed(this.pendingTask, 2000L);
        }
    }
}
