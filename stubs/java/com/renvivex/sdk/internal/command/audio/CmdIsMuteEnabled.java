// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// asks whether the sound is muted.
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;

public class CmdIsMuteEnabled extends CmdBase {

    public CmdIsMuteEnabled() {
        super(null);
    }
}
