// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the HDCP 1.x key information.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetHDCP1 extends CmdBase {

    public CmdGetHDCP1() {
        super(null);
    }
}
