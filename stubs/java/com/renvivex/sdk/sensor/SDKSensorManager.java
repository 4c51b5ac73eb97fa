// Stand-in for the board vendor's OpenSDK (not served by any registry): the sensor channel,
// which OpenSDK asks to reconnect on each connection attempt.
package com.renvivex.sdk.sensor;

public class SDKSensorManager {
    private static SDKSensorManager sInstance;

    private SDKSensorManager() {
    }

    public static synchronized SDKSensorManager getInstance() {
        if (sInstance == null) {
            sInstance = new SDKSensorManager();
        }
        return sInstance;
    }

    /**
     * The channel has no link of its own on this board: its commands go through the SDK
     * service, which OpenSDK connects right after, so there is nothing to reopen here.
     */
    public void reConnect() {
    }
}
