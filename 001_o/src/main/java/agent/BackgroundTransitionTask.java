/*
 * Runs on the worker thread when the application goes to the background. If the background-state
 * flag is on, it marks the persisted state as in background. Unless engagement tracking is
 * disabled, it stops the engagement timer at the given elapsed time and records engagement. It
 * ends by logging an "auto" "_ab" event.
 */
package agent;

import android.os.Bundle;

final class BackgroundTransitionTask implements Runnable
{
    private final BackgroundTransition mode;
    
    BackgroundTransitionTask(final BackgroundTransition mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        final SessionTracker tracker = this.mode.tracker;
        final long eventTimeMillis = this.mode.eventTimeMillis;
        final long mediaParentId = this.mode.elapsedMillis;
        tracker.service.checkOnWorkerThread();
        tracker.service.getLogger().verbose().log("Application going to the background");
        final boolean backgroundFlagEnabled = tracker.service.getConfig().isEnabled(MeasurementFlags.backgroundStateFlag);
        // b stays true except when engagement tracking is on but the engagement-time flag is off,
        // and it is passed as recordEngagement's second argument.
        boolean b = true;
        if (backgroundFlagEnabled) {
            tracker.service.getPersistedState().inBackground.set(true);
        }
        final Bundle bundle = new Bundle();
        if (!tracker.service.getConfig().isEngagementTrackingDisabled()) {
            tracker.service.engagementTimer.stop(mediaParentId);
            if (tracker.service.getConfig().isEnabled(MeasurementFlags.engagementTimeFlag)) {
                bundle.putLong("_et", tracker.service.getEngagementTime(mediaParentId));
                ScreenInfoUtils.putScreenInfo(tracker.service.getScreenTracker().getCurrentScreen(true), bundle, true);
            }
            else {
                b = false;
            }
            tracker.service.recordEngagement(false, b, mediaParentId);
        }
        // Logged in every case. The bundle is empty unless tracking is on and the engagement-time
        // flag adds "_et" and screen info.
        tracker.service.getEventLogger().logEvent("auto", "_ab", eventTimeMillis, bundle);
    }
}
