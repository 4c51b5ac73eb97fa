// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the bass level.
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetBass extends CmdBase {

    public CmdGetBass() {
        super(null);
    }
}
