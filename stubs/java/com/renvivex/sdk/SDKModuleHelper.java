// Stand-in for the board vendor's OpenSDK (not served by any registry): the API of the board's
// PC module, with the members the app calls; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.module.CmdGetPCStatus;
import com.renvivex.sdk.internal.command.module.CmdHasPcModule;
import com.renvivex.sdk.internal.command.module.CmdStartPc;
import com.renvivex.sdk.internal.command.module.CmdStopPc;
import com.renvivex.sdk.internal.response.module.RespGetPCStatus;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.util.ParseUtil;

public class SDKModuleHelper {
    public static final SDKModuleHelper I = new SDKModuleHelper();

    private SDKModuleHelper() {
    }

    public boolean hasPcModule() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdHasPcModule()));
    }

    /**
     * Null when the service gives no answer.
     */
    public SDKPCStatus getPCStatus() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetPCStatus()), RespGetPCStatus.class).pcStatus;
    }

    public void startPc() {
        OpenSDK.getInstance().sendCommand(new CmdStartPc());
    }

    public void stopPc() {
        OpenSDK.getInstance().sendCommand(new CmdStopPc());
    }
}
