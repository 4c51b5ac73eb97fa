// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// saves the user's names of input sources.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetSourceAlias extends CmdBase {

    public CmdSetSourceAlias(Object data) {
        super(data);
    }
}
