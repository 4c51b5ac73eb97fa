package common;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

/** Posted by the launcher's onStart: runs the upgrade steps. */
public final class GatewayStartTask implements Runnable {
    private final GatewayActivity activity;

    public GatewayStartTask(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A failing step leaves lastAppVersion unchanged, so the upgrade runs again next start;
        // the launcher still routes on.
        try {
            GatewayActivity.runUpgrades(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
