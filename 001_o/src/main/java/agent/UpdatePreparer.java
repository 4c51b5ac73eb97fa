package agent;

import o.AppHidingPayload;

/** Readies the data the device info update reads. */
public final class UpdatePreparer {

    /** Refreshes the stored installed-apps snapshots that the apps and stats parts report. */
    public static void prepare() {
        AppHidingPayload.saveInstalledApps();
    }
}
