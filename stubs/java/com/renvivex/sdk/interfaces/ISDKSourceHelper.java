// Stand-in for the board vendor's OpenSDK (not served by any registry): the input-source API's
// types (constants as the callers name them).
package com.renvivex.sdk.interfaces;

public interface ISDKSourceHelper {

    enum SDKSourceItem {
        NONE,
        ANDROID,
        ANDROID_SLOT,
        HDMI1,
        HDMI2,
        HDMI3,
        HDMI4,
        DP,
        TYPE_C1,
        TYPE_C2,
        VGA1,
        VGA2,
        PC,
        DVD,
        YPbPr,
        AV,
        ATV,
        DTV,
        RECORD
    }

    interface OnSourceChanged {
        void onSourceChanged(SDKSourceItem item);
    }
}
