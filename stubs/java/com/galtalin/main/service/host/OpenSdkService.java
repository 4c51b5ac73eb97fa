// Stand-in for the OEM TV board's open SDK service "customOpenSdk" (a device): it hands out its
// settings, source, picture, voice and middle SDK areas. The same binder name also answers the board's custom SDK interface
// (o.ICustomOpenSdk, see CustomOpenSdkService), so both clients find their side.
package com.galtalin.main.service.host;

import android.os.IInterface;

import com.galtalin.main.service.CustomOpenSdkService;
import com.open.sdk.service.IMiddleSdk;
import com.open.sdk.service.IOpenSdkPicture;
import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.IOpenSdkSettings;
import com.open.sdk.service.IOpenSdkSource;
import com.open.sdk.service.IOpenSdkVoice;

public class OpenSdkService extends IOpenSdkService.Stub {
    public static final String NAME = "customOpenSdk";

    public final OpenSdkSettingsService settings = new OpenSdkSettingsService();
    public final OpenSdkSourceService source = new OpenSdkSourceService();
    public final OpenSdkPictureService picture = new OpenSdkPictureService();
    public final OpenSdkVoiceService voice = new OpenSdkVoiceService();
    public final MiddleSdkService middle = new MiddleSdkService();
    private final CustomOpenSdkService custom = new CustomOpenSdkService();

    @Override public IOpenSdkSource getOpenSdkSource() { return source; }
    @Override public IOpenSdkPicture getOpenSdkPicture() { return picture; }
    @Override public IOpenSdkVoice getOpenSdkVoice() { return voice; }
    @Override public IMiddleSdk getMiddleSdk() { return middle; }

    @Override
    public IOpenSdkSettings getOpenSdkSettings() {
        return settings;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        IInterface own = super.queryLocalInterface(descriptor);
        return own != null ? own : custom.queryLocalInterface(descriptor);
    }
}
