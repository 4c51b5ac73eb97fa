// Stand-in for the board vendor's OpenSDK (not served by any registry): a boolean reply.
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespBooleanResult implements SDKParsable {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
