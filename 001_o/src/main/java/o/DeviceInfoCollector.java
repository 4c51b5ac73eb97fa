package o;

import android.content.Context;

import java.util.HashMap;

/** The device-information parameters (the "json" report); built by {@link agent.UpdateDeviceInfoCommand}. */
public class DeviceInfoCollector {

    /** Picks the optional parts (alsoApps, alsoCerts ... extras) the next collect adds. */
    public void apply(android.content.Intent intent) {
        new agent.UpdateDeviceInfoCommand().setIntent(intent);
    }

    public static HashMap<String, String> collect(Context context, boolean calledFromKiosk) {
        return agent.UpdateDeviceInfoCommand.buildParameters(context, calledFromKiosk);
    }
}
