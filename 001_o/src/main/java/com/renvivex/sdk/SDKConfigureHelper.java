/*
 * Exposes device configuration settings through the shared instance I. Each call builds a command
 * and sends it synchronously through OpenSDK.sendCommand. Two command styles appear: dedicated
 * command classes, and CmdConfigure.obtain with an SDKConfigureType plus an optional argument.
 * Getters decode the returned response into a typed value; setters ignore the response, except
 * setConfiguration, which returns the decoded boolean.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.configure.CmdConfigure;
import com.renvivex.sdk.internal.command.configure.CmdGetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdGetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdGetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdSetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdSetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdSetToolBarState;
import com.renvivex.sdk.internal.command.configure.SDKConfigureType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.configure.RespGetToolBarState;
import com.renvivex.sdk.internal.response.configure.RespGetToolbarType;
import com.renvivex.sdk.model.SDKToolBarState;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

public class SDKConfigureHelper {
    public static final SDKConfigureHelper I = new SDKConfigureHelper();

    public void setAutoUpgrade(boolean enable) {
        OpenSDK.getInstance().sendCommand(new CmdSetAutoUpgrade(enable));
    }

    public boolean isAutoUpgradeEnable() {
        // The response is decoded into RespBooleanResult and its result is returned; a decode
        // failure is not handled here.
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetAutoUpgrade()), RespBooleanResult.class).getResult();
    }

    public String getDeviceAliasName() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetDeviceAliasName()), RespStringResult.class).getResult();
    }

    public void setDeviceAliasName(String deviceAliasName) {
        OpenSDK.getInstance().sendCommand(new CmdSetDeviceAliasName(deviceAliasName));
    }

    public String getMachineSN() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetMachineSN()), RespStringResult.class).getResult();
    }

    @Deprecated
    public int getToolBarCallValue() {
        // The value returned is the enum's position in SDKToolBarState, the same index that
        // setToolBarCallValue accepts as a string.
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetToolBarState()), RespGetToolBarState.class).toolBarState.ordinal();
    }

    @Deprecated
    public void setToolBarCallValue(String value) {
        try{
            // The string is parsed as an index into SDKToolBarState.values(). For example, "1"
            // selects the second constant. "x" raises NumberFormatException, and "-1" or a value
            // past the last constant raises an index exception; both are logged and no command is
            // sent.
            SDKToolBarState sdkToolBarState = SDKToolBarState.values()[Integer.valueOf(value)];
            OpenSDK.getInstance().sendCommand(new CmdSetToolBarState(sdkToolBarState));
        }catch (NumberFormatException | IndexOutOfBoundsException e){
            RLog.e("SDKConfigureHelper",e);
        }
    }

    public void setToolbarType(SDKToolbarType sdkToolbarType) {
        // The toolbar type is passed as the CmdConfigure argument; getToolbarType reads it back
        // from the toolbarType field of RespGetToolbarType.
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_TOOL_BAR_TYPE, sdkToolbarType));
    }

    public SDKToolbarType getToolbarType() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_TOOL_BAR_TYPE)), RespGetToolbarType.class).toolbarType;
    }

    public boolean setConfiguration(String key, String value) {
        // Key and value travel as a two-element array, key first.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_CONFIGURATION, new String[]{key, value}));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public String getConfiguration(String key) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_CONFIGURATION, key));
        // The key alone is the argument; the stored value comes back decoded as a string response.
        return ParseUtil.decodeStringResponse(response);
    }

    public String getScreenLockPassword() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_SCREEN_LOCK_PWD));
        return ParseUtil.decodeStringResponse(response);
    }

    public void setScreenLockPassword(String pwd) {
        // The password string is the command argument; clearScreenLockPassword sends its type with
        // no argument.
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_SCREEN_LOCK_PWD, pwd));
    }

    public void clearScreenLockPassword() {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.CLEAR_SCREEN_LOCK_PWD));
    }
}
