// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that reads
// the inputs that have a signal.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetSignalSources extends CmdBase {

    public CmdGetSignalSources() {
        super(null);
    }
}
