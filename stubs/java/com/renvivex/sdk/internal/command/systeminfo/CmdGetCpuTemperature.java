// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the CPU temperature as text.
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetCpuTemperature extends CmdBase {

    public CmdGetCpuTemperature() {
        super(null);
    }
}
