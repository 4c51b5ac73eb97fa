// Stand-in for the board vendor's OpenSDK (not served by any registry): the picture API, with
// the members called inside com.renvivex; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.command.picture.CmdGetSolution;
import com.renvivex.sdk.internal.command.picture.CmdIs4k2kResolution;
import com.renvivex.sdk.internal.command.picture.CmdIsSolutionSupportedInCurrentSource;
import com.renvivex.sdk.internal.response.picture.RespGetSolution;
import com.renvivex.sdk.util.ParseUtil;

public class SDKPictureHelper {
    public static final SDKPictureHelper I = new SDKPictureHelper();

    private SDKPictureHelper() {
    }

    public boolean is4k2kResolution() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIs4k2kResolution()));
    }

    public boolean isSolution4x3SupportedInCurrentSource() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(
                new CmdIsSolutionSupportedInCurrentSource(ISDKPictureHelper.SDKSolution.SOLUTION_4_3)));
    }

    /**
     * Null when the service gives no answer.
     */
    public ISDKPictureHelper.SDKSolution getSolution() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetSolution()), RespGetSolution.class).solution;
    }
}
