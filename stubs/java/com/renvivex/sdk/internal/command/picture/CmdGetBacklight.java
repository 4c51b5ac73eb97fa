// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the backlight level.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetBacklight extends CmdBase {

    public CmdGetBacklight() {
        super(null);
    }
}
