// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the board has a Wi-Fi module.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdHasWifiModule extends CmdBase {

    public CmdHasWifiModule() {
        super(null);
    }
}
