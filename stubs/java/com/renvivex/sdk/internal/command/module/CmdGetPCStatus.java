// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the PC module's state.
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetPCStatus extends CmdBase {

    public CmdGetPCStatus() {
        super(null);
    }
}
