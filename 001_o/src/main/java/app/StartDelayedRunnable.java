/*
 * Posted from ActivationActivity with a delay; when run it opens ZeroTouchEnrollActivity with fade
 * animations and finishes the activity that posted it.
 */
package app;

import eu.ixlabex.mdmagentoem.R;

import android.content.Intent;

import o.ZeroTouchEnrollActivity;

final class StartDelayedRunnable implements Runnable {

    private ActivationActivity activity;

    StartDelayedRunnable(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent instActivity = new Intent(activity, ZeroTouchEnrollActivity.class);
        activity.startActivity(instActivity);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();

    }
}
