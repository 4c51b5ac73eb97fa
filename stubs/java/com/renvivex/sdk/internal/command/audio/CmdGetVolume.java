// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the volume.
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetVolume extends CmdBase {

    public CmdGetVolume() {
        super(null);
    }
}
