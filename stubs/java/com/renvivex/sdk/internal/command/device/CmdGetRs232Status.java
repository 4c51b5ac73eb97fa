// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the RS232 port is enabled.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetRs232Status extends CmdBase {

    public CmdGetRs232Status() {
        super(null);
    }
}
