// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// enables or disables touch.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetTouchStatus extends CmdBase {

    public CmdSetTouchStatus(boolean isOn) {
        super(isOn);
    }
}
