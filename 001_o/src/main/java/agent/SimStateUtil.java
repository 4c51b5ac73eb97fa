package agent;

import android.content.Context;
import android.telephony.TelephonyManager;

/** SIM state of the device, as TelephonyManager reports it (0 unknown, 1 absent, 5 ready...). */
public class SimStateUtil {

    public static int getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }
}
