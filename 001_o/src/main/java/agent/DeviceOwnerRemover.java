package agent;

import android.content.Context;
import android.content.Intent;

import o.getApiCallDataByAdmin;

/**
 * The clear-device-owner steps of the clear command ({@link getApiCallDataByAdmin}) as CDOReceiver
 * drives them: the recorded APKs are uninstalled one by one, then the device owner is cleared.
 */
public final class DeviceOwnerRemover {

    /** The clear command's extras (keepDeviceOwner, actionId, type), restored by CDOReceiver. */
    public static Intent requestIntent;

    private DeviceOwnerRemover() {
    }

    /** Uninstalls the next recorded APK; when none is left, CDOReceiver is told to clear. */
    public static void continueRemoval(Context context) {
        getApiCallDataByAdmin.uninstallInstalledApks(context);
    }

    /** Clears the agent's data and, unless keepDeviceOwner is set, the device owner. */
    public static void clearDeviceOwner(Context context) {
        if (requestIntent != null) {
            getApiCallDataByAdmin.savedIntent = requestIntent;
        }
        getApiCallDataByAdmin.wipeData(context);
    }
}
