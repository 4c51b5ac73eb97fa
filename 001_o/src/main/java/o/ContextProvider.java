package o;

import android.content.Context;

/**
 * Hands out the application context: the running {@link IxlabexAgentApplication}.
 */
public final class ContextProvider {

    public static Context getContext() {
        return IxlabexAgentApplication.getInstance();
    }

    public static Context get() {
        return getContext();
    }

    public static Context write() {
        return getContext();
    }

    /**
     * The zero-touch screens are skipped once the device finished the normal installation steps
     * (InstallationStatus 4).
     */
    public static boolean shouldSkipZeroTouch(Context context) {
        return DeviceState.isProvisioningDone(context);
    }
}
