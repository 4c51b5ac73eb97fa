package o;

import android.content.Context;

/**
 * Tells which kind of device the agent runs on: a board with the KTC TV service is Ktc.
 */
public final class RedirectHolder {
    private static final String KTC_SERVICE_PACKAGE = "com.galtalin.main.service";

    private final Context context;

    public RedirectHolder(Context context) {
        this.context = context;
    }

    public DeviceBrand getDeviceBrand() {
        try {
            context.getPackageManager().getApplicationInfo(KTC_SERVICE_PACKAGE, 0);
            return DeviceBrand.Ktc;
        } catch (Exception e) {
            return DeviceBrand.Agent;
        }
    }
}
