// Stand-in for the board vendor's OpenSDK (not served by any registry): the request envelope sent to
// the SDK service: the command's class name and the command encoded as JSON.
package com.renvivex.sdk.internal.model;

public class SDKRequest implements SDKParsable {
    private String mRequestName;
    private String mParamsJson;

    public String getRequestName() {
        return mRequestName;
    }

    public void setRequestName(String requestName) {
        mRequestName = requestName;
    }

    public String getParamsJson() {
        return mParamsJson;
    }

    public void setParamsJson(String paramsJson) {
        mParamsJson = paramsJson;
    }
}
