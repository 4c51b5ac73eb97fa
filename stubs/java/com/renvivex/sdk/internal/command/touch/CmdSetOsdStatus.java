// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reports whether the OSD is shown.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetOsdStatus extends CmdBase {

    public CmdSetOsdStatus(boolean showed) {
        super(showed);
    }
}
