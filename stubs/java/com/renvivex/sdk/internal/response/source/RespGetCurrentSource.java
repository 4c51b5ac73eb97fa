// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying the current input source.
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetCurrentSource implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem sourceItem;
}
