package common;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

/** Tasks the launcher posts to its looper. */
public final class GatewayTasks {

    /** Posted by onResume: starts the screen for the current setup state. */
    public static final class ResumeTask implements Runnable {
        private final GatewayActivity activity;

        public ResumeTask(GatewayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            GatewayActivity.launchNext(activity);
        }
    }
}
