// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// restarts the board.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdReboot extends CmdBase {

    public CmdReboot() {
        super(null);
    }
}
