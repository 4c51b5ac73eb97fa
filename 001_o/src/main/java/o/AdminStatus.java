package o;

import android.content.Context;

/** Another name the callers use for {@link DeviceState}. */
public class AdminStatus extends DeviceState {

    /** The agent is the active admin of an enrolled device (see isAdminActive). */
    public static boolean isAdmin(Context context) {
        return isAdminActive(context);
    }
}
