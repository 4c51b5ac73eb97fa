// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply of a
// command that returns nothing.
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespVoidResult implements SDKParsable {
}
