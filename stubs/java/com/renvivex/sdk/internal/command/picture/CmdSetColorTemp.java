// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the colour temperature.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;

public class CmdSetColorTemp extends CmdBase {

    public CmdSetColorTemp(ISDKPictureHelper.SDKColorTemp colorTemp) {
        super(colorTemp);
    }
}
