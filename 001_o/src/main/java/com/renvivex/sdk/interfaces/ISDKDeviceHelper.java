package com.renvivex.sdk.interfaces;

public interface ISDKDeviceHelper {

    enum SDKPowerState {
        OFF,
        ON,
        LAST
    }

    /**
     * Not in size order: RESOLUTION_720 is last, so ordinals don't rank resolution.
     */
    enum SDKHdmiOutResolution {
        RESOLUTION_AUTO, RESOLUTION_1080, RESOLUTION_4K, RESOLUTION_720
    }

    enum WeigandType {
        WIEGAND_26, WIEGAND_34
    }
}
