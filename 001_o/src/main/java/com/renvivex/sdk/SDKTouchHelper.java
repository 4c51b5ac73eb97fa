/*
 * Wraps the device's touch controls: no-touch areas, the OSD, overall touch enable and the touch
 * point count. Each method builds a command object, sends it through
 * OpenSDK.getInstance().sendCommand, and decodes the reply with ParseUtil where a value is
 * returned. Callers name no-touch areas by their own widget ids, but the add command replies with
 * an area id, so a shared map links the two. A widget id must be added before it can be removed.
 */
package com.renvivex.sdk;

import android.graphics.Rect;

import com.renvivex.sdk.internal.command.touch.CmdAddOrUpdateNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchPoint;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchStatus;
import com.renvivex.sdk.internal.command.touch.CmdIsOsdOn;
import com.renvivex.sdk.internal.command.touch.CmdRemoveAllNoTouchAreaAndOsd;
import com.renvivex.sdk.internal.command.touch.CmdRemoveNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetTouchStatus;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.util.ParseUtil;

import java.util.concurrent.ConcurrentMap;

import collection.ConcurrentMapImpl;

public class SDKTouchHelper {


    /**
     * Public but deprecated, so callers get a warning; the shared instance is I, and any other
     * instance keeps its own widget-to-area map, apart from the one in I.
     */
    public @Deprecated SDKTouchHelper() {
        //不要尝试调用构造函数，这旨在使类的使用者只能使用SDKTouchHelper.I，该实例由SDK负责维护
    }

    public final static SDKTouchHelper I = new SDKTouchHelper();

    /**
     * Links each caller-chosen widget id to the area id returned by the add command; only
     * successful adds enter it, and removeNoTouchArea looks here to find which area id to send.
     */
    private ConcurrentMap<Integer, Integer> mWidgetIdAreaIdMap = new ConcurrentMapImpl<Integer, Integer>();

    /**
     * 新增一个禁触区域，或者更新原有的禁触区域位置。
     *
     * @param widgetId 控件唯一ID，这个ID是你指定的，不能与其他控件冲突。
     * @param rect     控件的位置信息。
     *                 这个坐标对应的是在屏上显示的坐标，不一定是右下角或者左上角，还需要根据当前的旋转角度来定。
     */
    public void addOrUpdateNoTouchArea(int widgetId, Rect rect) {
        // Shows the OSD by default; use the three-argument overload to add an area without it.
        addOrUpdateNoTouchArea(widgetId, rect, true);
    }

    public void addOrUpdateNoTouchArea(int widgetId, Rect rect, boolean shouldShowOSD) {
        int ret = ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdAddOrUpdateNoTouchArea(widgetId, rect, shouldShowOSD)));
        // A negative reply means no area was created, so the map is left as it was; for a widget
        // id that is already present, the earlier area id stays mapped.
        if (ret < 0) {
            return;
        }

        // put replaces the area id of a widget id already present, so if widget 5 first got area 2
        // and an update returns 3, widget 5 now maps to 3.
        mWidgetIdAreaIdMap.put(widgetId, ret);
    }

    /**
     * 移除一个指定的禁触区域。
     *
     * @param widgetId 之前新增时指定的ID
     */
    public void removeNoTouchArea(int widgetId) {
        // A widget id that was never added, or was already removed, sends nothing.
        if (!mWidgetIdAreaIdMap.containsKey(widgetId)) {
            return;
        }

        OpenSDK.getInstance().sendCommand(new CmdRemoveNoTouchArea(mWidgetIdAreaIdMap.get(widgetId)));
        // The mapping is dropped after the command is sent, without looking at the reply.
        mWidgetIdAreaIdMap.remove(widgetId);
    }

    /**
     * 移除所有的禁触区域。
     */
    public void removeAllNoTouchAreaAndOsd() {
        OpenSDK.getInstance().sendCommand(new CmdRemoveAllNoTouchAreaAndOsd());
        // Cleared so that later removeNoTouchArea calls for old widget ids return early instead of
        // sending area ids that no longer exist.
        mWidgetIdAreaIdMap.clear();
    }

    /**
     * 查询OSD是否正在显示。
     */
    public boolean isOsdOn() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsOsdOn()));
    }

    public void postOsdStatus(boolean showed) {
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(showed));
    }

    /**
     * 启用或禁用触控所有动作。 等同于全屏启用或禁用禁触区域。
     */
    public void setTouchStatus(boolean isOn) {
        OpenSDK.getInstance().sendCommand(new CmdSetTouchStatus(isOn));
    }

    public boolean isTouchEnable() {
        // The reply is parsed as JSON into RespBooleanResult, unlike isOsdOn, which uses
        // decodeBooleanResponse.
        RespBooleanResult result = ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetTouchStatus()), RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * 获取屏幕支持的触摸屏触摸点个数
     * @return 触摸点个数
     */
    public int getTouchPoint() {
        // The decoded count is returned as is, with no range check.
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetTouchPoint()));
    }
}
