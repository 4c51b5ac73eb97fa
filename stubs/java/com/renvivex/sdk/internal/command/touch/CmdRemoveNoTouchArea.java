// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// removes one no-touch area by its area id.
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdRemoveNoTouchArea extends CmdBase {

    public CmdRemoveNoTouchArea(int areaId) {
        super(areaId);
    }
}
