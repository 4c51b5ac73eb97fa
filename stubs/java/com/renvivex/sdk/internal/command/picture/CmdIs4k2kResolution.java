// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the panel is 4k2k.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIs4k2kResolution extends CmdBase {

    public CmdIs4k2kResolution() {
        super(null);
    }
}
