// Stand-in for the board vendor's OpenSDK (not served by any registry): the PC-remote (SP20) channel,
// which OpenSDK asks to reconnect on each connection attempt.
package com.renvivex.sdk.pcremotesp20;

public class SDKPCRemoteSp20Command {
    private static SDKPCRemoteSp20Command sInstance;

    private SDKPCRemoteSp20Command() {
    }

    public static synchronized SDKPCRemoteSp20Command getInstance() {
        if (sInstance == null) {
            sInstance = new SDKPCRemoteSp20Command();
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
