/*
 * Reads a volume from an intent extra, clamped to 0..100, and sends it as a command. Success is
 * reported after the call; a missing volume or any exception reports the same error code.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class SetVolumeAction extends isAirViewModeAllowed {
    private Integer volume;

    public SetVolumeAction() {
        super("SetVolumeAction");
    }

    @Override
    public final void readExtras(Intent intent) {
        Integer value = allowNFCStateChange.getIntegerExtra(intent, "volume");
        this.volume = value;
        if (value != null) {
            // Clamping turns 150 into 100 and -5 into 0; a missing extra stays null.
            this.volume = Integer.valueOf(Math.max(0, Math.min(value.intValue(), 100)));
        }
    }

    @Override
    public final void read(Context context) {
        try {
            Integer num = this.volume;
            if (num != null) {
                enableTimaKeystore.MediaBrowserCompat$CustomActionResultReceiver().write(new CmdSetMac.IconCompatParcelizer(num.intValue()).RemoteActionCompatParcelizer);
                sendSuccess();
                return;
            }
            sendError("errorcode_A3301", "SetVolumeAction failed");
        } catch (Exception unused) {
            sendError("errorcode_A3301", "SetVolumeAction failed");
        }
    }
}
