// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// powers the board off.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdPowerOff extends CmdBase {

    public CmdPowerOff() {
        super(null);
    }
}
