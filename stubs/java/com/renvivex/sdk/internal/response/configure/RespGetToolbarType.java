// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying the tool bar type.
package com.renvivex.sdk.internal.response.configure;

import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetToolbarType implements SDKParsable {
    public SDKToolbarType toolbarType;
}
