// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the picture aspect (solution).
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;

public class CmdSetSolution extends CmdBase {

    public CmdSetSolution(ISDKPictureHelper.SDKSolution solution) {
        super(solution);
    }
}
