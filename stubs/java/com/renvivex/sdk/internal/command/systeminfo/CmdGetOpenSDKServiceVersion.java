// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the SDK service's version.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetOpenSDKServiceVersion extends CmdBase {

    public CmdGetOpenSDKServiceVersion() {
        super(null);
    }
}
