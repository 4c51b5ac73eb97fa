// Stand-in for the board vendor's OpenSDK (not served by any registry): a reply carrying input
// sources with their names.
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSourceModel;

public class RespSourceModels implements SDKParsable {
    public SDKSourceModel[] result;
}
