// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// toggles the screen.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSwitchScreenStatus extends CmdBase {

    public CmdSwitchScreenStatus() {
        super(null);
    }
}
