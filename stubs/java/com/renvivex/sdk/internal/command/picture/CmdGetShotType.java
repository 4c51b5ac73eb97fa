// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads what a screen shot captures.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetShotType extends CmdBase {

    public CmdGetShotType() {
        super(null);
    }
}
