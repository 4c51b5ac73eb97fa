/*
 * Lifecycle component that routes resume and pause times to an engagement tracker, a session
 * tracker and a delay helper that defers pause handling. onResumed and onPaused (reached through
 * dispatchPaused) both check the thread and create the main-looper handler first, because the
 * delay helper posts its timeout task to that handler. resolveState and adjustTime delegate to the
 * engagement tracker.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class LockScreenShortcut extends LifecycleComponent {
    protected final SessionTracker quickPanelButtons;
    protected final EngagementTracker parentScreen;
    Handler handler;
    private final LockScreenDelayHelper hiddenItems;

    LockScreenShortcut(final ComponentHost componentHost) {
        super(componentHost);
        this.quickPanelButtons = new SessionTracker(this);
        this.parentScreen = new EngagementTracker(this);
        this.hiddenItems = new LockScreenDelayHelper(this);
    }

    /**
     * Created once and reused; onPaused calls this before scheduling, since the delay helper posts
     * to this handler.
     */
    final void ensureHandler() {
        this.checkThread();
        if (this.handler == null) {
            this.handler = new MainLooperHandler(Looper.getMainLooper());
        }
    }

    final void onResumed(final long n) {
        this.checkThread();
        this.ensureHandler();
        this.getLogger().verbose().log("Activity resumed, time", n);
        // With BACKGROUND_STATE on, the engagement tracker also resumes when tracking is off but
        // the inBackground flag is set. cancel clears that flag in this mode, so it runs only
        // after the flag has been read. Without the mode, cancel only removes the pending task.
        if (this.getConfig().isEnabled(ConfigFlags.BACKGROUND_STATE)) {
            if (this.getConfig().isEngagementTrackingEnabled() || this.getPreferences().inBackground.get()) {
                this.parentScreen.onResume(n);
            }
            this.hiddenItems.cancel();
        }
        else {
            this.hiddenItems.cancel();
            if (this.getConfig().isEngagementTrackingEnabled()) {
                this.parentScreen.onResume(n);
            }
        }
        final SessionTracker quickPanelButtons = this.quickPanelButtons;
        quickPanelButtons.owner.checkThread();
        if (quickPanelButtons.owner.sessionStatus.isActive()) {
            if (!quickPanelButtons.owner.getConfig().isEnabled(ConfigFlags.BACKGROUND_STATE)) {
                quickPanelButtons.owner.getPreferences().inBackground.set(false);
            }
            quickPanelButtons.record(quickPanelButtons.owner.getClock().currentTime(), false);
        }
    }

    private final void onPaused(final long n) {
        this.checkThread();
        this.ensureHandler();
        this.getLogger().verbose().log("Activity paused, time", n);
        this.hiddenItems.schedule(n);
        if (this.getConfig().isEngagementTrackingEnabled()) {
            this.parentScreen.onPause(n);
        }
        final SessionTracker quickPanelButtons = this.quickPanelButtons;
        // With BACKGROUND_STATE on, pausing leaves the inBackground flag alone; otherwise it is
        // set to true here, and onResumed clears it when the session is active.
        if (!quickPanelButtons.owner.getConfig().isEnabled(ConfigFlags.BACKGROUND_STATE)) {
            quickPanelButtons.owner.getPreferences().inBackground.set(true);
        }
    }

    public final boolean resolveState(final boolean b, final boolean b2, final long n) {
        return this.parentScreen.resolveState(b, b2, n);
    }

    final long adjustTime(final long n) {
        return this.parentScreen.adjustTime(n);
    }

    // gives other classes in the package access to the private pause handling
    static void dispatchPaused(final LockScreenShortcut shortcut, final long n) {
        shortcut.onPaused(n);
    }

    @Override
    protected final boolean needsInitialization() {
        return false;
    }
}
