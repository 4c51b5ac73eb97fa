// Stand-in for the board vendor's OpenSDK (not served by any registry): the network API, with the
// members the app calls; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.network.CmdGetMac;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.util.ParseUtil;

public class SDKNetworkHelper {
    public static final SDKNetworkHelper I = new SDKNetworkHelper();

    private SDKNetworkHelper() {
    }

    /**
     * Null when the service gives no answer.
     */
    public String getMac() {
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetMac()));
    }

    public boolean isCableNetworkConnected() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected()));
    }
}
