// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether a PC module is fitted.
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdHasPcModule extends CmdBase {

    public CmdHasPcModule() {
        super(null);
    }
}
