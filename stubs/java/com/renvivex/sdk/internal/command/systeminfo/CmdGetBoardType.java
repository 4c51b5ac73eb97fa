// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the board type.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetBoardType extends CmdBase {

    public CmdGetBoardType() {
        super(null);
    }
}
