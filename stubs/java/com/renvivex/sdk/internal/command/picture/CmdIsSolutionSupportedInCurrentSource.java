// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the current source allows an aspect.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;

public class CmdIsSolutionSupportedInCurrentSource extends CmdBase {

    public CmdIsSolutionSupportedInCurrentSource(ISDKPictureHelper.SDKSolution solution) {
        super(solution);
    }
}
