// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets or clears the capture (gallery type) picture path.
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdSetGalleryType extends CmdBase {

    public CmdSetGalleryType(boolean galleryType) {
        super(galleryType);
    }
}
