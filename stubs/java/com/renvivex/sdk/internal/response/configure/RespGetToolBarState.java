// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// carrying the tool bar state.
package com.renvivex.sdk.internal.response.configure;

import com.renvivex.sdk.model.SDKToolBarState;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetToolBarState implements SDKParsable {
    public SDKToolBarState toolBarState;
}
