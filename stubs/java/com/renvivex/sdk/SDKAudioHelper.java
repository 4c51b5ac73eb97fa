// Stand-in for the board vendor's OpenSDK (not served by any registry): the sound API, with the
// members the app calls; each call is one command to the SDK service.
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.audio.CmdGetBalance;
import com.renvivex.sdk.internal.command.audio.CmdGetBass;
import com.renvivex.sdk.internal.command.audio.CmdGetTreble;
import com.renvivex.sdk.internal.command.audio.CmdGetVolume;
import com.renvivex.sdk.internal.command.audio.CmdIsMuteEnabled;
import com.renvivex.sdk.util.ParseUtil;

public class SDKAudioHelper {
    public static final SDKAudioHelper I = new SDKAudioHelper();

    private SDKAudioHelper() {
    }

    public int getVolume() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetVolume()));
    }

    public boolean isMuteEnabled() {
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsMuteEnabled()));
    }

    public int getBalance() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetBalance()));
    }

    public int getBass() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetBass()));
    }

    public int getTreble() {
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(new CmdGetTreble()));
    }
}
