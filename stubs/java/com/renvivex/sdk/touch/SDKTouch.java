// Stand-in for the board vendor's OpenSDK (not served by any registry): the touch channel,
// which OpenSDK asks to reconnect on each connection attempt.
package com.renvivex.sdk.touch;

public class SDKTouch {
    private static SDKTouch sInstance;

    private SDKTouch() {
    }

    public static synchronized SDKTouch getInstance() {
        if (sInstance == null) {
            sInstance = new SDKTouch();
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
