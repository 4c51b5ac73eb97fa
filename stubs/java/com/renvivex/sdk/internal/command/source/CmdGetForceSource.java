// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that reads
// the input the panel is held on.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetForceSource extends CmdBase {

    public CmdGetForceSource() {
        super(null);
    }
}
