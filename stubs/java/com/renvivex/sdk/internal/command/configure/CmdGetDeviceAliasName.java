// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the device alias name.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetDeviceAliasName extends CmdBase {

    public CmdGetDeviceAliasName() {
        super(null);
    }
}
