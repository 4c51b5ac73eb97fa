// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying the board's power-on state.
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetPowerState implements SDKParsable {
    public ISDKDeviceHelper.SDKPowerState powerState;
}
