// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets what a screen shot captures.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.model.SDKShotType;

public class CmdSetShotType extends CmdBase {

    public CmdSetShotType(SDKShotType shotType) {
        super(shotType);
    }
}
