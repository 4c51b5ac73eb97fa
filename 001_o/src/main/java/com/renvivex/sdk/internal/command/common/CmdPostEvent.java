/*
 * Carries an event published by the server side as JSON text plus its runtime class, so a receiver
 * has both the serialized form and the type to rebuild it into.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;

import com.renvivex.sdk.util.JsonHelper;

/**
 * 服务端发布的事件
 */
public class CmdPostEvent implements SDKParsable {
    private String mEventJson;
    private Class<?> mEventType;

    private CmdPostEvent() {
    }

    public CmdPostEvent(Object data) {
        this();
        // The payload is serialized once at construction, so later changes to data are not
        // reflected in mEventJson.
        mEventJson = JsonHelper.toJson(data);
        // data must be non-null, because getClass throws NullPointerException on null.
        mEventType = data.getClass();
    }

    public String getEventJson() {
        return mEventJson;
    }

    public void setEventJson(String eventJson) {
        mEventJson = eventJson;
    }

    public Class<?> getEventType() {
        return mEventType;
    }

    public void setEventType(Class<?> eventType) {
        mEventType = eventType;
    }
}
