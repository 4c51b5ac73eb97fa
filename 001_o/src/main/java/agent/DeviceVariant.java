package agent;

import android.content.Context;

import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;

/** Which variant of the agent this device runs. */
public final class DeviceVariant {

    private DeviceVariant() {
    }

    /** The device was set up through the OEM zero-touch path. */
    public static boolean isOemVariant(Context context) {
        return ZeroTouchOemReceiver.isOemZerotouch(context);
    }
}
