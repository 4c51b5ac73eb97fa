// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// removes every scheduled power on/off task.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdClearPowerControlTask extends CmdBase {

    public CmdClearPowerControlTask() {
        super(null);
    }
}
