// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// sets the power-on state after power returns.
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.interfaces.ISDKDeviceHelper;

public class CmdSetPowerState extends CmdBase {

    public CmdSetPowerState(ISDKDeviceHelper.SDKPowerState powerState) {
        super(powerState);
    }
}
