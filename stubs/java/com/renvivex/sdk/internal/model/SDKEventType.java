// Stand-in for the board vendor's OpenSDK (not served by any registry): names the event class a
// callback is registered for.
package com.renvivex.sdk.internal.model;

public class SDKEventType implements SDKParsable {
    private String mEventType;

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String eventType) {
        mEventType = eventType;
    }
}
