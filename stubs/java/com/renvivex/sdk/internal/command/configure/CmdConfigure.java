// Stand-in for the board vendor's OpenSDK (not served by any registry): the pooled command that
// carries one SDKConfigureType and its argument.
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

import java.util.LinkedList;

public class CmdConfigure extends CmdBase {
    private static final int MAX_POOL_SIZE = 10;
    private static final LinkedList<CmdConfigure> sPool = new LinkedList<>();

    private SDKConfigureType mType;

    private CmdConfigure() {
        super(null);
    }

    public static CmdConfigure obtain(SDKConfigureType type) {
        return obtain(type, null);
    }

    public static CmdConfigure obtain(SDKConfigureType type, Object data) {
        CmdConfigure cmd;
        synchronized (sPool) {
            cmd = sPool.isEmpty() ? new CmdConfigure() : sPool.removeFirst();
        }
        cmd.mType = type;
        cmd.setData(data);
        return cmd;
    }

    public SDKConfigureType getType() {
        return mType;
    }

    /**
     * Clears the command and puts it back in the pool; it must not be used afterwards.
     */
    @Override
    public void recycle() {
        clear();
        synchronized (sPool) {
            if (sPool.size() < MAX_POOL_SIZE) {
                sPool.addLast(this);
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        mType = null;
    }
}
