// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// lists the USB items.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetUsbItemList extends CmdBase {

    public CmdGetUsbItemList() {
        super(null);
    }
}
