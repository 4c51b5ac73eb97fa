// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture contrast.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetContrast extends CmdBase {

    public CmdSetContrast(int value) {
        super(value);
    }
}
