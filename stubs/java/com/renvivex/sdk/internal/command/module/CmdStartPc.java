// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// powers the PC module on.
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdStartPc extends CmdBase {

    public CmdStartPc() {
        super(null);
    }
}
