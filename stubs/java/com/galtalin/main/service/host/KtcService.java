// Stand-in for the TV board's system service "ktc_service" (vendor package
// com.galtalin.main.service), a device: it hands out one binder per area; the picture, source and
// settings areas and the audio, display, TV, voice, touch, camera, factory-test, hardware-update and
// Ockers areas keep what is set and answer what is asked; Bluetooth, net and Wi-Fi have no members.
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcAudio;
import com.galtalin.main.service.IKtcBluetooth;
import com.galtalin.main.service.IKtcCamera;
import com.galtalin.main.service.IKtcDisplay;
import com.galtalin.main.service.IKtcEbSw;
import com.galtalin.main.service.IKtcHardwareUpdate;
import com.galtalin.main.service.IKtcNet;
import com.galtalin.main.service.IKtcPicture;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSettings;
import com.galtalin.main.service.IKtcSource;
import com.galtalin.main.service.IKtcTouch;
import com.galtalin.main.service.IKtcTv;
import com.galtalin.main.service.IKtcVoice;
import com.galtalin.main.service.IKtcWifi;
import com.galtalin.main.service.IOckersSettings;

public class KtcService extends IKtcService.Stub {
    public static final String NAME = "ktc_service";
    public static final String PACKAGE = "com.galtalin.main.service";

    public final KtcPictureService picture = new KtcPictureService();
    public final KtcAudioService audio = new KtcAudioService();
    private final IKtcBluetooth bluetooth = new IKtcBluetooth.Stub() { };
    public final KtcDisplayService display = new KtcDisplayService();
    private final IKtcNet net = new IKtcNet.Stub() { };
    public final KtcSettingsService settings = new KtcSettingsService();
    public final KtcTvService tv = new KtcTvService();
    private final IKtcWifi wifi = new IKtcWifi.Stub() { };
    public final KtcSourceService source = new KtcSourceService();
    public final KtcOckersService ockers = new KtcOckersService();
    public final KtcVoiceService voice = new KtcVoiceService();
    public final KtcTouchService touch = new KtcTouchService();
    public final KtcCameraService camera = new KtcCameraService();
    public final KtcEbSwService ebSw = new KtcEbSwService();
    public final KtcHardwareUpdateService hardwareUpdate = new KtcHardwareUpdateService();

    @Override public IKtcAudio getKtcAudio() { return audio; }
    @Override public IKtcBluetooth getKtcBlueTooth() { return bluetooth; }
    @Override public IKtcDisplay getKtcDisplay() { return display; }
    @Override public IKtcNet getKtcNet() { return net; }
    @Override public IKtcSettings getKtcSettings() { return settings; }
    @Override public IKtcTv getKtcTv() { return tv; }
    @Override public IKtcWifi getKtcWifi() { return wifi; }
    @Override public IKtcSource getKtcSource() { return source; }
    @Override public IKtcPicture getKtcPicture() { return picture; }
    @Override public IOckersSettings getOckersSettings() { return ockers; }
    @Override public IKtcVoice getKtcVoice() { return voice; }
    @Override public IKtcTouch getKtcTouch() { return touch; }
    @Override public IKtcCamera getKtcCamera() { return camera; }
    @Override public IKtcEbSw getKtcEbSw() { return ebSw; }
    @Override public IKtcHardwareUpdate getKtcHardwareUpdate() { return hardwareUpdate; }
}
