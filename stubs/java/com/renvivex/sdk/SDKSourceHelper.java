// Stand-in for the board vendor's OpenSDK (not served by any registry): the input-source API,
// with the members called inside com.renvivex; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.command.source.CmdGetCurrentSource;
import com.renvivex.sdk.internal.response.source.RespGetCurrentSource;
import com.renvivex.sdk.util.ParseUtil;

public class SDKSourceHelper {
    public static final SDKSourceHelper I = new SDKSourceHelper();

    private SDKSourceHelper() {
    }

    /**
     * Null when the service gives no answer.
     */
    public ISDKSourceHelper.SDKSourceItem getCurrentSource() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetCurrentSource()), RespGetCurrentSource.class).sourceItem;
    }
}
