// Stand-in for the board vendor's OpenSDK (not served by any registry): told once the
// SDK service is connected (or at once when the board has none).
package com.renvivex.sdk.interfaces;

public interface OnSdkConnected {
    void onSdkConnected();
}
