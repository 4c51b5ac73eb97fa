// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the machine serial number.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetMachineSN extends CmdBase {

    public CmdGetMachineSN() {
        super(null);
    }
}
