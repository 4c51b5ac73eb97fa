// Stand-in for the board vendor's OpenSDK (not served by any registry): the input-source API,
// with the members called inside com.renvivex; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.command.source.CmdGetAvailableSourceModelList;
import com.renvivex.sdk.internal.command.source.CmdGetCurrentSource;
import com.renvivex.sdk.internal.command.source.CmdGetForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetSignalSources;
import com.renvivex.sdk.internal.command.source.CmdSetCurrentSource;
import com.renvivex.sdk.internal.command.source.CmdSetForceSource;
import com.renvivex.sdk.internal.command.source.CmdSetSourceAlias;
import com.renvivex.sdk.internal.response.source.RespGetCurrentSource;
import com.renvivex.sdk.internal.response.source.RespSourceItems;
import com.renvivex.sdk.internal.response.source.RespSourceModels;
import com.renvivex.sdk.model.SDKSourceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.renvivex.sdk.util.ParseUtil;

public class SDKSourceHelper {
    public static final SDKSourceHelper I = new SDKSourceHelper();

    private SDKSourceHelper() {
    }

    /**
     * Null when the service gives no answer.
     */
    public ISDKSourceHelper.SDKSourceItem getCurrentSource() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetCurrentSource()), RespGetCurrentSource.class).sourceItem;
    }

    public void changeSource(ISDKSourceHelper.SDKSourceItem item) {
        OpenSDK.getInstance().sendCommand(new CmdSetCurrentSource(item));
    }

    /** Switches the input, then tells the listener the input the board is on. */
    public void changeSource(ISDKSourceHelper.SDKSourceItem item, ISDKSourceHelper.OnSourceChanged listener) {
        changeSource(item);
        listener.onSourceChanged(getCurrentSource());
    }

    /** The panel's inputs with their names; empty when the service gives none. */
    public List<SDKSourceModel> getAvailableSourceModelList() {
        RespSourceModels resp = ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetAvailableSourceModelList()), RespSourceModels.class);
        return resp == null || resp.result == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(resp.result));
    }

    public void saveAlias(List<SDKSourceModel> models) {
        OpenSDK.getInstance().sendCommand(new CmdSetSourceAlias(models));
    }

    /** The input the panel is held on, or null when none is forced. */
    public ISDKSourceHelper.SDKSourceItem getForceSource() {
        RespSourceItems resp = ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetForceSource()), RespSourceItems.class);
        return resp == null || resp.result == ISDKSourceHelper.SDKSourceItem.NONE ? null : resp.result;
    }

    public void disableForceSource() {
        OpenSDK.getInstance().sendCommand(new CmdSetForceSource(ISDKSourceHelper.SDKSourceItem.NONE));
    }

    /** The inputs that have a signal; empty when the service gives none. */
    public List<ISDKSourceHelper.SDKSourceItem> getSignalSources() {
        RespSourceItems resp = ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetSignalSources()), RespSourceItems.class);
        return resp == null || resp.list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(resp.list));
    }
}
