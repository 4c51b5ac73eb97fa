// Stand-in for the OEM TV board's open SDK service "customOpenSdk" (a device): it hands out its
// settings area. The same binder name also answers the board's custom SDK interface
// (o.ICustomOpenSdk, see CustomOpenSdkService), so both clients find their side.
package com.galtalin.main.service.host;

import android.os.IInterface;

import com.galtalin.main.service.CustomOpenSdkService;
import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.IOpenSdkSettings;

public class OpenSdkService extends IOpenSdkService.Stub {
    public static final String NAME = "customOpenSdk";

    public final OpenSdkSettingsService settings = new OpenSdkSettingsService();
    private final CustomOpenSdkService custom = new CustomOpenSdkService();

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
