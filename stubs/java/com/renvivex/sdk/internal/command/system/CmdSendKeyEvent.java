// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sends a key press to the system.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSendKeyEvent extends CmdBase {

    public CmdSendKeyEvent(int keyCode) {
        super(keyCode);
    }
}
