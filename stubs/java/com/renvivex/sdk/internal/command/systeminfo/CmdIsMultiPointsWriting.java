// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the touch frame writes with several points.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsMultiPointsWriting extends CmdBase {

    public CmdIsMultiPointsWriting() {
        super(null);
    }
}
