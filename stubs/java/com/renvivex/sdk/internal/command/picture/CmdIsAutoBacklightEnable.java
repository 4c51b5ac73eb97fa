// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// tells whether automatic backlight is on.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsAutoBacklightEnable extends CmdBase {

    public CmdIsAutoBacklightEnable() {
        super(null);
    }
}
