// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the HDCP 2.x key information.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetHDCP2 extends CmdBase {

    public CmdGetHDCP2() {
        super(null);
    }
}
