package o;

import android.content.Context;
import android.content.Intent;

import agent.ControlServiceInfo;

/**
 * The companion control app (eu.ixlabex.control), which runs shell commands with system rights on
 * the Ktc boards: a command goes to it as a broadcast (like its SET_KTC_SCHEDULE).
 */
public final class ControlService {
    static final String RUN_COMMAND = "eu.ixlabex.control.RUN_COMMAND";

    private ControlService() {
    }

    public static boolean isAvailable(Context context) {
        return ControlServiceInfo.getVersion(context) != null;
    }

    public static void runCommand(String command) {
        Context context = DeviceState.getContext();
        context.sendBroadcast(new Intent(RUN_COMMAND).setPackage(ControlServiceInfo.PACKAGE_NAME).putExtra("command", command));
    }
}
