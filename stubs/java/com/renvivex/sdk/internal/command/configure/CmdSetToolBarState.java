// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the tool bar state.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.model.SDKToolBarState;

public class CmdSetToolBarState extends CmdBase {

    public CmdSetToolBarState(SDKToolBarState state) {
        super(state);
    }
}
