package app;

import android.content.Intent;

final class StartDelayedRunnable implements Runnable {

    private ActivationActivity activity;

    StartDelayedRunnable(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent instActivity = new Intent(activity, InstallationActivity.class);
        activity.startActivity(instActivity);
        activity.overridePendingTransition(2130771996, 2130772000);
        activity.finish();

    }
}
