// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the picture contrast.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetContrast extends CmdBase {

    public CmdGetContrast() {
        super(null);
    }
}
