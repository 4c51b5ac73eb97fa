package o;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/** Another name the callers use for the user helpers of {@link RemoteInjection}. */
public final class MultiUserHelper {

    private MultiUserHelper() {
    }

    /** 1: the serial number is one of the device's users of this type, -1: it is not, 0: no check. */
    public static int checkUser(Context context, long serialNumber, int userType) {
        return RemoteInjection.checkUserState(context, serialNumber, userType);
    }

    /** The user command's keys as JSON, for the device owner's instance. */
    public static JSONObject toJson(Intent intent) {
        return RemoteInjection.toJson(intent);
    }
}
