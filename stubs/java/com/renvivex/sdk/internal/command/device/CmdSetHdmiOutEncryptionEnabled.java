// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// turns HDMI-out encryption on or off.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetHdmiOutEncryptionEnabled extends CmdBase {

    public CmdSetHdmiOutEncryptionEnabled(boolean on) {
        super(on);
    }
}
