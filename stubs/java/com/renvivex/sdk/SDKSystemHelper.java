// Stand-in for the board vendor's OpenSDK (not served by any registry): the system API, with the
// members the app calls; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.system.CmdAddPowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdClearPowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdGetAddedPowerControlTaskIDs;
import com.renvivex.sdk.internal.command.system.CmdGetMaxSupportedPowerControlTaskNumber;
import com.renvivex.sdk.internal.command.system.CmdPowerOff;
import com.renvivex.sdk.internal.command.system.CmdReboot;
import com.renvivex.sdk.internal.command.system.CmdRemovePowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdSendKeyEvent;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.util.ParseUtil;

public class SDKSystemHelper {
    public static final SDKSystemHelper I = new SDKSystemHelper();

    private SDKSystemHelper() {
    }

    public void reboot() {
        OpenSDK.getInstance().sendCommand(new CmdReboot());
    }

    public void powerOff() {
        OpenSDK.getInstance().sendCommand(new CmdPowerOff());
    }

    public void sendKeyEvent(int keyCode) {
        OpenSDK.getInstance().sendCommand(new CmdSendKeyEvent(keyCode));
    }

    /**
     * Returns the new task's id, or -1 when the board takes no more tasks or gives no answer.
     */
    public int addPowerControlTask(SDKPowerControlTask task) {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdAddPowerControlTask(task)));
    }

    public boolean removePowerControlTask(int taskId) {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdRemovePowerControlTask(taskId)));
    }

    public void clearPowerControlTask() {
        OpenSDK.getInstance().sendCommand(new CmdClearPowerControlTask());
    }

    /**
     * Empty when the service gives no answer.
     */
    public int[] getAddedPowerControlTaskIDs() {
        int[] ids = ParseUtil.decodeIntArrayResponse(OpenSDK.getInstance().sendCommand(new CmdGetAddedPowerControlTaskIDs()));
        return ids == null ? new int[0] : ids;
    }

    public int getMaxSupportedPowerControlTaskNumber() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetMaxSupportedPowerControlTaskNumber()));
    }
}
