// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the treble level.
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetTreble extends CmdBase {

    public CmdGetTreble() {
        super(null);
    }
}
