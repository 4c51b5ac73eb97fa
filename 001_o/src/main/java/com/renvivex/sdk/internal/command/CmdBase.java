/*
 * Command base carrying one arbitrary payload. As a pool object, clear drops that payload so a
 * reused instance holds no stale data, while recycle does nothing.
 */
package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * 命令基类
 */
public class CmdBase implements SDKParsable, SDKPoolObject {


    private Object mData;


    public CmdBase(Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        // Renders the payload as JSON through ParseUtil.
        return " [data] " + ParseUtil.encodeJSON(mData);
    }

    @Override
    public void recycle() {

    }

    @Override
    public void clear() {
        mData = null;
    }

}
