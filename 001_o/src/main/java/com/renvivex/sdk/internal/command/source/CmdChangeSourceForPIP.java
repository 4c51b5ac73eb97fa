/*
 * Bundles the parameters for switching the picture-in-picture source: the source item, its
 * on-screen rectangle and a three-state switch-app flag.
 */
package com.renvivex.sdk.internal.command.source;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 切换PIP源命令参数(含isSwitchApp)
 */
public class CmdChangeSourceForPIP implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem sourceItem;
    public Rect location;
    /**
     * Stored as an int so that an omitted flag stays distinct. It is 0 when built without the
     * flag, 1 when passed true and 2 when passed false.
     */
    public int isSwitchApp;

    /**
     * Private no-arg constructor that both public constructors chain to.
     */
    private CmdChangeSourceForPIP(){}

    public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem,Rect location){
        this();
        this.sourceItem = sourceItem;
        this.location = location;
        this.isSwitchApp = 0;
    }

    public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem,Rect location,boolean isSwitchApp){
        this();
        this.sourceItem = sourceItem;
        this.location = location;
        this.isSwitchApp = isSwitchApp ? 1 : 2;
    }

    public String toString(){
        return "CmdChangeSourceForPIP{sourceItem=" + this.sourceItem + ", location=" + this.location + ", isSwitchApp=" +this.isSwitchApp+ '}';
    }

}
