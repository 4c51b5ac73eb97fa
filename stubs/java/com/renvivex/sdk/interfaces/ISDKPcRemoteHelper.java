// Stand-in for the board vendor's OpenSDK (not served by any registry): the PC-remote API's
// types; no caller names a recorder status constant.
package com.renvivex.sdk.interfaces;

public interface ISDKPcRemoteHelper {

    enum SDKEasiRecorderStatus {
    }
}
