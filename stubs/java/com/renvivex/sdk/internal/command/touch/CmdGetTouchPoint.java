// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks how many touch points the touch frame supports.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetTouchPoint extends CmdBase {

    public CmdGetTouchPoint() {
        super(null);
    }
}
