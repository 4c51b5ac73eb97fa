// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the touch frame's version.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetTouchVersion extends CmdBase {

    public CmdGetTouchVersion() {
        super(null);
    }
}
