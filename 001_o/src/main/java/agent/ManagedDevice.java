package agent;

import android.content.Context;

/** The managed state of this device (see {@link o.AgentState}). */
public class ManagedDevice extends o.AgentState {

    /** Enrolled with the admin receiver active ({@link o.DeviceState#isAdminActive}). */
    public static boolean isActive(Context context) {
        return isAdminActive(context);
    }
}
