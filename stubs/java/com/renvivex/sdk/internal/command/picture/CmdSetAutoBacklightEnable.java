// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// turns automatic backlight on or off.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetAutoBacklightEnable extends CmdBase {

    public CmdSetAutoBacklightEnable(boolean enable) {
        super(enable);
    }
}
