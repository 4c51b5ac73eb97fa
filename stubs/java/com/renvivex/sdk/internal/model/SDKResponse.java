// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply envelope of the SDK
// service: a status, the name of the result (or event) class and that object encoded as JSON.
package com.renvivex.sdk.internal.model;

import com.renvivex.sdk.util.JsonHelper;

public class SDKResponse implements SDKParsable {

    public enum Status {
        SUCCESS,
        /** The service does not know the command. */
        UNSUPPORTED,
        /** The token was not issued by the service. */
        INVALID_TOKEN,
        SERVICE_NOT_FOUND,
        SDK_NOT_CONNECTED
    }

    private Status mStatus;
    private String mResponseName;
    private String mParamsJson;

    private SDKResponse() {
    }

    public SDKResponse(Status status) {
        mStatus = status;
    }

    /**
     * A successful reply carrying result.
     */
    public SDKResponse(Object result) {
        this(result.getClass().getName(), JsonHelper.toJson(result));
    }

    /**
     * A successful reply whose result (or event) is already encoded.
     */
    public SDKResponse(String responseName, String paramsJson) {
        mStatus = Status.SUCCESS;
        mResponseName = responseName;
        mParamsJson = paramsJson;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getResponseName() {
        return mResponseName;
    }

    public String getParamsJson() {
        return mParamsJson;
    }
}
