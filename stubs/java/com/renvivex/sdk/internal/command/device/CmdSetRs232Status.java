// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// enables or disables the RS232 port.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetRs232Status extends CmdBase {

    public CmdSetRs232Status(boolean enable) {
        super(enable);
    }
}
