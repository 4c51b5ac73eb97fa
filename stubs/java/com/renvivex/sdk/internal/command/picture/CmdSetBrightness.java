// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture brightness.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetBrightness extends CmdBase {

    public CmdSetBrightness(int value) {
        super(value);
    }
}
