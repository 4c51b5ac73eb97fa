// Stand-in for the board vendor's OpenSDK (not served by any registry): an int reply.
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespIntegerResult implements SDKParsable {
    public int result;
}
