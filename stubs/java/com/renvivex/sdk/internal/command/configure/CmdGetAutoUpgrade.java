// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether automatic upgrade is on.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetAutoUpgrade extends CmdBase {

    public CmdGetAutoUpgrade() {
        super(null);
    }
}
