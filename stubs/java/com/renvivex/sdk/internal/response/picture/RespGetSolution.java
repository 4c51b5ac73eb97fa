// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying the picture's aspect (solution).
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetSolution implements SDKParsable {
    public ISDKPictureHelper.SDKSolution solution;
}
