// Stand-in for the board vendor's OpenSDK (not served by any registry): receives the reply of a command
// posted without waiting.
package com.renvivex.sdk.internal.model;

public interface ResponseCallback {
    void onCall(SDKResponse response);
}
