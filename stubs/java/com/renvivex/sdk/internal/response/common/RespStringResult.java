// Stand-in for the board vendor's OpenSDK (not served by any registry): a string reply.
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringResult implements SDKParsable {
    private String result;

    public String getResult() {
        return result;
    }
}
