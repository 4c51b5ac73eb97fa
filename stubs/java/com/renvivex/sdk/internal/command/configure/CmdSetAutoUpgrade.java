// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// turns automatic upgrade on or off.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetAutoUpgrade extends CmdBase {

    public CmdSetAutoUpgrade(boolean enable) {
        super(enable);
    }
}
