// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the picture mode.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetPictureMode extends CmdBase {

    public CmdGetPictureMode() {
        super(null);
    }
}
