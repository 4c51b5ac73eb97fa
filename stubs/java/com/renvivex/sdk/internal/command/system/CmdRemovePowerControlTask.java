// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// removes one scheduled power task by its id; the reply says whether it
// was there.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdRemovePowerControlTask extends CmdBase {

    public CmdRemovePowerControlTask(int taskId) {
        super(taskId);
    }
}
