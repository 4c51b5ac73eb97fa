// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the boot loader version.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetBootVersion extends CmdBase {

    public CmdGetBootVersion() {
        super(null);
    }
}
