// Stand-in for the board vendor's OpenSDK (not served by any registry): the system information
// API, with the members the app calls; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.systeminfo.CmdGetBoardType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetBootVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetCpuTemperature;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHDCP1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHDCP2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMainCodeVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMcuVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetOpenSDKServiceVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPanelVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductModel;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetReleaseVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetTouchVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdIsMultiPointsWriting;
import com.renvivex.sdk.util.ParseUtil;

/**
 * The string getters give null when the service gives no answer.
 */
public class SDKSystemInfoHelper {
    public static final SDKSystemInfoHelper I = new SDKSystemInfoHelper();

    private SDKSystemInfoHelper() {
    }

    public String getOpenSDKServiceVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetOpenSDKServiceVersion()));
    }

    public String getProductVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetProductVersion()));
    }

    public String getPanelVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetPanelVersion()));
    }

    public String getReleaseVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetReleaseVersion()));
    }

    public String getMainCodeVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetMainCodeVersion()));
    }

    public String getMcuVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetMcuVersion()));
    }

    public String getTouchVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetTouchVersion()));
    }

    public String getHDCP1() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetHDCP1()));
    }

    public String getHDCP2() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetHDCP2()));
    }

    public String getBoardType() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetBoardType()));
    }

    public boolean isMultiPointsWriting() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsMultiPointsWriting()));
    }

    /**
     * Degrees Celsius as text.
     */
    public String getCpuTemperature() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetCpuTemperature()));
    }

    public String getProductModel() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetProductModel()));
    }

    public String getBootVersion() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetBootVersion()));
    }
}
