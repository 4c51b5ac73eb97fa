// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks how many power tasks the board can hold.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetMaxSupportedPowerControlTaskNumber extends CmdBase {

    public CmdGetMaxSupportedPowerControlTaskNumber() {
        super(null);
    }
}
