package common;

import android.content.Context;
import android.content.Intent;
import android.os.ServiceManager;

import o.CustomSdkManager;
import o.KioskSetting;

/**
 * Upgrade step: withdraws the vendor custom-SDK customisation that older versions switched on, when
 * the device has that service.
 */
public class RemoveSdkSetting implements KioskSetting {
    private Intent intent;

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void apply(Context context) {
        if (ServiceManager.getService("customOpenSdk") == null) {
            return;
        }
        CustomSdkManager.getInstance();
        if (CustomSdkManager.isActive()) {
            CustomSdkManager.setActive(false);
        }
    }
}
