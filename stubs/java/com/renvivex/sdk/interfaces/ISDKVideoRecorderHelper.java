// Stand-in for the board vendor's OpenSDK (not served by any registry): the video recorder
// API's types; no caller names a recorder state constant.
package com.renvivex.sdk.interfaces;

public interface ISDKVideoRecorderHelper {

    enum SDKVideoRecorderState {
    }
}
