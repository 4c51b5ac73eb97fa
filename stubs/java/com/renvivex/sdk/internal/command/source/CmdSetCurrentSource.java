// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// selects an input source.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetCurrentSource extends CmdBase {

    public CmdSetCurrentSource(Object data) {
        super(data);
    }
}
