// Stand-in for the board vendor's OpenSDK (not served by any registry): an input source and the
// name the user gave it.
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;

public class SDKSourceModel {
    public ISDKSourceHelper.SDKSourceItem sourceItem;
    public String name;
}
