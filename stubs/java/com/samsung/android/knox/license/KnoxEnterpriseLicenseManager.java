// Stands in for com.samsung.android.knox.license.KnoxEnterpriseLicenseManager of the vendor's enterprise SDK (no registry serves it): the licence server always refuses.
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

/** Licence activation; every activation is answered with a refusal broadcast to the caller's package. */
public class KnoxEnterpriseLicenseManager {

    public static final String ACTION_LICENSE_STATUS = "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS";
    public static final String EXTRA_LICENSE_ERROR_CODE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE";
    public static final String EXTRA_LICENSE_RESULT_TYPE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE";
    public static final int LICENSE_RESULT_TYPE_ACTIVATION = 800;
    public static final int ERROR_INVALID_LICENSE = 201;

    private final Context context;

    private KnoxEnterpriseLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KnoxEnterpriseLicenseManager getInstance(Context context) {
        return new KnoxEnterpriseLicenseManager(context);
    }

    public void activateLicense(String licenseKey, String packageName) {
        Intent result = new Intent(ACTION_LICENSE_STATUS);
        result.setPackage(packageName);
        result.putExtra(EXTRA_LICENSE_RESULT_TYPE, LICENSE_RESULT_TYPE_ACTIVATION);
        result.putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE);
        context.sendBroadcast(result);
    }

    /** Answered like an activation: the licence server refuses. */
    public void deActivateLicense(String licenseKey, String packageName) {
        activateLicense(licenseKey, packageName);
    }
}
