// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// turns the screen on or off.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetScreenStatus extends CmdBase {

    public CmdSetScreenStatus(boolean turnOn) {
        super(turnOn);
    }
}
