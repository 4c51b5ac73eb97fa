package o;

import android.content.Context;

import java.util.HashMap;

/** The device-information parameters (the "json" report); built by {@link agent.UpdateDeviceInfoCommand}. */
public class DeviceInfoCollector {

    public static HashMap<String, String> collect(Context context, boolean calledFromKiosk) {
        return agent.UpdateDeviceInfoCommand.buildParameters(context, calledFromKiosk);
    }
}
