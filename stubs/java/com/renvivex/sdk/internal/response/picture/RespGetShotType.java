// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying what a screen shot captures.
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetShotType implements SDKParsable {
    public SDKShotType shotType;
}
