// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the picture path is set up for capture (gallery type).
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsGalleryType extends CmdBase {

    public CmdIsGalleryType() {
        super(null);
    }
}
