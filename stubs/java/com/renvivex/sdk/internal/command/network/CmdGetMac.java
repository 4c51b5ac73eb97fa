// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// reads the board's Ethernet MAC address.
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetMac extends CmdBase {

    public CmdGetMac() {
        super(null);
    }
}
