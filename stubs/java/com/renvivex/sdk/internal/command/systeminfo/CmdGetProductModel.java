// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the product model.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetProductModel extends CmdBase {

    public CmdGetProductModel() {
        super(null);
    }
}
