package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.command.device.CmdGetHdmiOutEncryptionEnabled;
import com.renvivex.sdk.internal.command.device.CmdGetLuxSensorValue;
import com.renvivex.sdk.internal.command.device.CmdGetPowerState;
import com.renvivex.sdk.internal.command.device.CmdGetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdGetUsbItemList;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetHdmiOutEncryptionEnabled;
import com.renvivex.sdk.internal.command.device.CmdSetPowerState;
import com.renvivex.sdk.internal.command.device.CmdSetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdSwitchScreenStatus;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.device.RespGetPowerState;
import com.renvivex.sdk.internal.response.device.RespGetUsbItemList;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.util.ParseUtil;

import java.util.List;

public class SDKDeviceHelper implements ISDKDeviceHelper {
    public static final SDKDeviceHelper I = new SDKDeviceHelper();

    @Override
    public void setScreenStatus(boolean turnOn) {
        // The target state is carried in the command; switchScreenStatus sends no argument, so its
        // effect depends on the device's current screen state.
        OpenSDK.getInstance().sendCommand(new CmdSetScreenStatus(turnOn));
    }

    @Override
    public void switchScreenStatus() {
        OpenSDK.getInstance().sendCommand(new CmdSwitchScreenStatus());
    }

    @Override
    public boolean isScreenOn() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetScreenStatus());
        // The result is read from RespBooleanResult, while isRS232Enable and
        // getHdmiOutEncryptionEnabled decode through decodeBooleanResponse instead.
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    @Override
    public boolean isRS232Enable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetRs232Status());
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public void setRS232Status(boolean isEnable) {
        OpenSDK.getInstance().sendCommand(new CmdSetRs232Status(isEnable));
    }

    @Override
    public List<SDKUsbItem> getUsbItems() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetUsbItemList());
        // The list field of the decoded response is returned as it was decoded, with no copy or
        // null check here.
        return ParseUtil.decodeJSON(response, RespGetUsbItemList.class).list;
    }

    @Override
    public boolean hasWifiModule() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdHasWifiModule());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    @Override
    public int getCurrentLuxSensorValue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLuxSensorValue());
        // The sensor reading comes back as an int through decodeIntResponse, with no range check
        // here.
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * SDKPowerState is used without an import, so it belongs to the com.renvivex.sdk package.
     */
    @Override
    public void setPowerState(SDKPowerState sdkPowerState) {
        OpenSDK.getInstance().sendCommand(new CmdSetPowerState(sdkPowerState));
    }

    @Override
    public SDKPowerState getPowerState() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPowerState());
        // The power state is the powerState field of RespGetPowerState, the same enum type that
        // setPowerState sends.
        return ParseUtil.decodeJSON(response, RespGetPowerState.class).powerState;
    }

    @Override
    public void setHdmiOutEncryptionEnabled(boolean on) {
        OpenSDK.getInstance().sendCommand(new CmdSetHdmiOutEncryptionEnabled(on));
    }

    @Override
    public boolean getHdmiOutEncryptionEnabled() {
        // Sends the query and decodes the boolean in one expression.
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdGetHdmiOutEncryptionEnabled()));
    }
}
