// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that reads
// the panel's inputs.
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdGetAvailableSourceModelList extends CmdBase {

    public CmdGetAvailableSourceModelList() {
        super(null);
    }
}
