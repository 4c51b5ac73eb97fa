// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the picture sharpness.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetSharpness extends CmdBase {

    public CmdGetSharpness() {
        super(null);
    }
}
