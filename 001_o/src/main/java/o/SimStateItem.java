/*
 * Reports the SIM state under simState, as the name of the matching TelephonyManager constant.
 */
package o;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SimStateItem extends ReportItem {
    public SimStateItem() {
        super("simState", new StringValue(simStateName()));
    }

    private static String simStateName() {
        // Reads the state through the context held by DeviceState.
        TelephonyManager telephonyManager = (TelephonyManager) DeviceState.getContext().
                getSystemService(Context.TELEPHONY_SERVICE);

        int simState = telephonyManager.getSimState();

        // Only six states are named. Any other value, such as the not-ready or card-io-error
        // states, falls through to null, and the entry then carries a null string.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return "SIM_STATE_ABSENT";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "SIM_STATE_NETWORK_LOCKED";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "SIM_STATE_PIN_REQUIRED";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "SIM_STATE_PUK_REQUIRED";
            case TelephonyManager.SIM_STATE_READY:
                return "SIM_STATE_READY";
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return "SIM_STATE_UNKNOWN";
        }

        return null;
    }
}
