// Stand-in for the board vendor's OpenSDK (not served by any registry): the picture API, with
// the members called inside com.renvivex; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.command.picture.*;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.picture.RespGetSolution;
import com.renvivex.sdk.util.ParseUtil;

public class SDKPictureHelper {
    public static final SDKPictureHelper I = new SDKPictureHelper();

    private SDKPictureHelper() {
    }

    public boolean is4k2kResolution() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIs4k2kResolution()));
    }

    public boolean isSolution4x3SupportedInCurrentSource() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(
                new CmdIsSolutionSupportedInCurrentSource(ISDKPictureHelper.SDKSolution.SOLUTION_4_3)));
    }

    public boolean isSolution16x9SupportedInCurrentSource() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(
                new CmdIsSolutionSupportedInCurrentSource(ISDKPictureHelper.SDKSolution.SOLUTION_16_9)));
    }

    public boolean isSolutionP2pSupportedInCurrentSource() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(
                new CmdIsSolutionSupportedInCurrentSource(ISDKPictureHelper.SDKSolution.SOLUTION_P2P)));
    }

    /**
     * Null when the service gives no answer.
     */
    public ISDKPictureHelper.SDKSolution getSolution() {
        return ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetSolution()), RespGetSolution.class).solution;
    }

    public boolean isBrightnessSupportedInCurrentSource() {
        return isSupportedInCurrentSource("BRIGHTNESS");
    }

    public boolean isContrastSupportedInCurrentSource() {
        return isSupportedInCurrentSource("CONTRAST");
    }

    public boolean isHueSupportedInCurrentSource() {
        return isSupportedInCurrentSource("HUE");
    }

    public boolean isColorTempSupportedInCurrentSource() {
        return isSupportedInCurrentSource("COLOR_TEMP");
    }

    private boolean isSupportedInCurrentSource(String item) {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(
                new CmdIsPictureItemSupportedInCurrentSource(item)));
    }

    private static boolean accepted(SDKResponse response) {
        return response != null && response.getStatus() == SDKResponse.Status.SUCCESS;
    }

    public int getBrightness() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetBrightness()));
    }

    public void setBrightness(int value) {
        OpenSDK.getInstance().sendCommand(new CmdSetBrightness(value));
    }

    public int getContrast() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetContrast()));
    }

    public void setContrast(int value) {
        OpenSDK.getInstance().sendCommand(new CmdSetContrast(value));
    }

    public int getSharpness() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetSharpness()));
    }

    /** True when the service took the value. */
    public boolean setSharpness(int value) {
        return accepted(OpenSDK.getInstance().sendCommand(new CmdSetSharpness(value)));
    }

    public int getBacklight() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetBacklight()));
    }

    public void setBacklight(int value) {
        OpenSDK.getInstance().sendCommand(new CmdSetBacklight(value));
    }

    public boolean isAutoBacklightEnable() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsAutoBacklightEnable()));
    }

    public boolean setAutoBacklightEnable(boolean enable) {
        return accepted(OpenSDK.getInstance().sendCommand(new CmdSetAutoBacklightEnable(enable)));
    }

    public boolean isSupportAutoBacklight() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsSupportAutoBacklight()));
    }

    /**
     * Throws IllegalArgumentException for a name the enum lacks, and NullPointerException when the
     * service gives no answer.
     */
    public ISDKPictureHelper.SDKColorTemp getColorTemp() {
        return ISDKPictureHelper.SDKColorTemp.valueOf(
                ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetColorTemp())));
    }

    public void setColorTemp(ISDKPictureHelper.SDKColorTemp colorTemp) {
        OpenSDK.getInstance().sendCommand(new CmdSetColorTemp(colorTemp));
    }

    /**
     * Throws like getColorTemp.
     */
    public ISDKPictureHelper.SDKPictureMode getPictureMode() {
        return ISDKPictureHelper.SDKPictureMode.valueOf(
                ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(new CmdGetPictureMode())));
    }

    public boolean setPictureMode(ISDKPictureHelper.SDKPictureMode mode) {
        return accepted(OpenSDK.getInstance().sendCommand(new CmdSetPictureMode(mode)));
    }

    public void setPictureModeValue(int value) {
        OpenSDK.getInstance().sendCommand(new CmdSetPictureModeValue(value));
    }

    public int getHue() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetHue()));
    }

    public void setHue(int value) {
        OpenSDK.getInstance().sendCommand(new CmdSetHue(value));
    }

    public void setSolution(ISDKPictureHelper.SDKSolution solution) {
        OpenSDK.getInstance().sendCommand(new CmdSetSolution(solution));
    }

    /** The aspect ratio is the board's solution. */
    public void setAspectRatio(ISDKPictureHelper.SDKSolution solution) {
        setSolution(solution);
    }

    public ISDKPictureHelper.SDKSolution getAspectRatio() {
        return getSolution();
    }
}
