// Stand-in for the board vendor's OpenSDK (not served by any registry): a reply carrying one input
// source item or a list of them.
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespSourceItems implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem[] list;
    public ISDKSourceHelper.SDKSourceItem result;
}
