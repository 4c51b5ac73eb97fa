// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the backlight level.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetBacklight extends CmdBase {

    public CmdSetBacklight(int value) {
        super(value);
    }
}
