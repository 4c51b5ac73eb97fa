// Stands in for com.samsung.android.knox.EnterpriseDeviceManager of the vendor's enterprise SDK (no registry serves it): this device has no enterprise API, so the API level is 0.
package com.samsung.android.knox;

import android.content.Context;

public class EnterpriseDeviceManager {

    private static EnterpriseDeviceManager instance;
    private final com.samsung.android.knox.net.apn.ApnSettingsPolicy apnSettingsPolicy = new com.samsung.android.knox.net.apn.ApnSettingsPolicy();

    public static synchronized EnterpriseDeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new EnterpriseDeviceManager();
        }
        return instance;
    }

    /** The enterprise API level of the device; 0 where the device has none. */
    public static int getAPILevel() {
        return 0;
    }

    /** The device's APN table. */
    public com.samsung.android.knox.net.apn.ApnSettingsPolicy getApnSettingsPolicy() {
        return apnSettingsPolicy;
    }
}
