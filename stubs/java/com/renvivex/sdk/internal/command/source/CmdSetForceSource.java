// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets (or, with NONE, clears) the input the panel is held on.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetForceSource extends CmdBase {

    public CmdSetForceSource(Object data) {
        super(data);
    }
}
