// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks the power-on state after power returns.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetPowerState extends CmdBase {

    public CmdGetPowerState() {
        super(null);
    }
}
