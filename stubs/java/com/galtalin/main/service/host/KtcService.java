// Stand-in for the TV board's system service "ktc_service" (vendor package
// com.galtalin.main.service), a device: it hands out one binder per area; the picture, source and
// settings areas keep what is set and answer what is asked; the other areas have no members in the
// build yet.
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcAudio;
import com.galtalin.main.service.IKtcBluetooth;
import com.galtalin.main.service.IKtcDisplay;
import com.galtalin.main.service.IKtcNet;
import com.galtalin.main.service.IKtcPicture;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSettings;
import com.galtalin.main.service.IKtcSource;
import com.galtalin.main.service.IKtcTv;
import com.galtalin.main.service.IKtcWifi;
import com.galtalin.main.service.IOckersSettings;

public class KtcService extends IKtcService.Stub {
    public static final String NAME = "ktc_service";
    public static final String PACKAGE = "com.galtalin.main.service";

    public final KtcPictureService picture = new KtcPictureService();
    private final IKtcAudio audio = new IKtcAudio.Stub() { };
    private final IKtcBluetooth bluetooth = new IKtcBluetooth.Stub() { };
    private final IKtcDisplay display = new IKtcDisplay.Stub() { };
    private final IKtcNet net = new IKtcNet.Stub() { };
    public final KtcSettingsService settings = new KtcSettingsService();
    private final IKtcTv tv = new IKtcTv.Stub() { };
    private final IKtcWifi wifi = new IKtcWifi.Stub() { };
    public final KtcSourceService source = new KtcSourceService();
    private final IOckersSettings ockers = new IOckersSettings.Stub() { };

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
}
