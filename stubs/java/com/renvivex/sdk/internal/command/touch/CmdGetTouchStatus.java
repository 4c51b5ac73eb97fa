// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether touch is enabled.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetTouchStatus extends CmdBase {

    public CmdGetTouchStatus() {
        super(null);
    }
}
