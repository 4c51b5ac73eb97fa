// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the OSD is shown.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsOsdOn extends CmdBase {

    public CmdIsOsdOn() {
        super(null);
    }
}
