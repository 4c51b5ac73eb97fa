// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the sound balance.
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetBalance extends CmdBase {

    public CmdGetBalance() {
        super(null);
    }
}
