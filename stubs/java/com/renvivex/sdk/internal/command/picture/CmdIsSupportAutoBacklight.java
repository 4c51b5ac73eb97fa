// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// tells whether the board has automatic backlight.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsSupportAutoBacklight extends CmdBase {

    public CmdIsSupportAutoBacklight() {
        super(null);
    }
}
