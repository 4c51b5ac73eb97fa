// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the colour temperature.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetColorTemp extends CmdBase {

    public CmdGetColorTemp() {
        super(null);
    }
}
