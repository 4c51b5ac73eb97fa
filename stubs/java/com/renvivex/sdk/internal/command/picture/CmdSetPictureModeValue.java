// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture mode by its board number.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetPictureModeValue extends CmdBase {

    public CmdSetPictureModeValue(int value) {
        super(value);
    }
}
