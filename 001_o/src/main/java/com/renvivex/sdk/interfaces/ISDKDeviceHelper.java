/*
 * Declares the device-control contract. Setters are paired with matching getters for the screen,
 * RS232, power state and HDMI-out encryption. Read-only queries cover USB items, Wi-Fi module
 * presence and the light sensor value.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.model.SDKUsbItem;

import java.util.List;

public interface ISDKDeviceHelper {

    void setScreenStatus(boolean turnOn);

    /**
     * A toggle beside setScreenStatus that takes no argument, with isScreenOn as the way to read
     * the result.
     */
    void switchScreenStatus();

    boolean isScreenOn();

    boolean isRS232Enable();

    void setRS232Status(boolean isEnable);

    List<SDKUsbItem> getUsbItems();

    boolean hasWifiModule();

    int getCurrentLuxSensorValue();

    void setPowerState(SDKPowerState sdkPowerState);

    SDKPowerState getPowerState();

    void setHdmiOutEncryptionEnabled(boolean on);

    boolean getHdmiOutEncryptionEnabled();

    /**
     * The type that setPowerState accepts and getPowerState returns.
     */
    enum SDKPowerState {
        OFF,
        ON,
        LAST
    }

    enum SDKHdmiOutResolution {
        RESOLUTION_AUTO, RESOLUTION_1080, RESOLUTION_4K, RESOLUTION_720
    }

    enum WeigandType {
        WIEGAND_26, WIEGAND_34
    }
}
