// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// removes every no-touch area and the OSD.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdRemoveAllNoTouchAreaAndOsd extends CmdBase {

    public CmdRemoveAllNoTouchAreaAndOsd() {
        super(null);
    }
}
