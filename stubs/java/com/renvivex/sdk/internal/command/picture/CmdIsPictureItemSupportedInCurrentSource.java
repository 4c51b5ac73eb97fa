// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the current source allows a picture item (BRIGHTNESS, CONTRAST, HUE, COLOR_TEMP).
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsPictureItemSupportedInCurrentSource extends CmdBase {

    public CmdIsPictureItemSupportedInCurrentSource(String item) {
        super(item);
    }
}
