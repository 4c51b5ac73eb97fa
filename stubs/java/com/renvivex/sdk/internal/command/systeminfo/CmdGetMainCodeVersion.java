// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the main code version.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetMainCodeVersion extends CmdBase {

    public CmdGetMainCodeVersion() {
        super(null);
    }
}
