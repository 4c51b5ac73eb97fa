// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the tool bar state.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetToolBarState extends CmdBase {

    public CmdGetToolBarState() {
        super(null);
    }
}
