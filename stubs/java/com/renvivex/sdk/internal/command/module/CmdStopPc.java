// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// powers the PC module off.
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdStopPc extends CmdBase {

    public CmdStopPc() {
        super(null);
    }
}
