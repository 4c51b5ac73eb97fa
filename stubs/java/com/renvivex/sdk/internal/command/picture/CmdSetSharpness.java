// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture sharpness.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetSharpness extends CmdBase {

    public CmdSetSharpness(int value) {
        super(value);
    }
}
