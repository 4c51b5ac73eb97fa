// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the cable (Ethernet) network is connected.
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsCableNetworkConnected extends CmdBase {

    public CmdIsCableNetworkConnected() {
        super(null);
    }
}
