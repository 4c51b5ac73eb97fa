// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the light sensor.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetLuxSensorValue extends CmdBase {

    public CmdGetLuxSensorValue() {
        super(null);
    }
}
