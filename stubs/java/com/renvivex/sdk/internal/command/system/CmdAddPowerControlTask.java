// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// schedules a power on/off task; the reply is the task id, or -1 when
// the board takes no more tasks.
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.model.SDKPowerControlTask;

public class CmdAddPowerControlTask extends CmdBase {

    public CmdAddPowerControlTask(SDKPowerControlTask task) {
        super(task);
    }
}
