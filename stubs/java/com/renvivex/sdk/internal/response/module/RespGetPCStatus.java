// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying the PC module's state.
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPCStatus;

public class RespGetPCStatus implements SDKParsable {
    public SDKPCStatus pcStatus;
}
