// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the screen is on.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetScreenStatus extends CmdBase {

    public CmdGetScreenStatus() {
        super(null);
    }
}
