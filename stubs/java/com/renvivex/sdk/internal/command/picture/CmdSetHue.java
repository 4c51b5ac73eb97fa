// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture hue.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetHue extends CmdBase {

    public CmdSetHue(int value) {
        super(value);
    }
}
