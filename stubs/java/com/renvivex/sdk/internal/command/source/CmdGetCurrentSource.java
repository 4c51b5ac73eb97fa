// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the current input source.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetCurrentSource extends CmdBase {

    public CmdGetCurrentSource() {
        super(null);
    }
}
