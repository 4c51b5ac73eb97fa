// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture mode.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;

public class CmdSetPictureMode extends CmdBase {

    public CmdSetPictureMode(ISDKPictureHelper.SDKPictureMode mode) {
        super(mode);
    }
}
