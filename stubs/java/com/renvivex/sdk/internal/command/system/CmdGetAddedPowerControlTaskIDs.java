// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// lists the ids of the scheduled power tasks.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetAddedPowerControlTaskIDs extends CmdBase {

    public CmdGetAddedPowerControlTaskIDs() {
        super(null);
    }
}
