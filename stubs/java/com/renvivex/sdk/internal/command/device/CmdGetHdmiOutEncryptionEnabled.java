// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether HDMI-out encryption is on.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetHdmiOutEncryptionEnabled extends CmdBase {

    public CmdGetHdmiOutEncryptionEnabled() {
        super(null);
    }
}
