/*
 * Device test that returns false only on API 26 or 27 when the manufacturer is Ktc. The brand is
 * fixed to Kindermann, so the brand condition always holds. Every other device returns true.
 */
package agent;

import android.content.Context;
import android.os.Build;

import o.DeviceBrand;
import o.DeviceVendor;

public final class OreoDeviceCheck  {
    public final Context context;

    public OreoDeviceCheck(Context context) {
        this.context = context;
    }

    public static boolean isAffectedOreoDevice() {
        DeviceVendor manufacturer = AgentApp.getDeviceInfo().getManufacturer();
        AgentApp.getDeviceInfo();
        int sdk = Build.VERSION.SDK_INT;
        AgentApp.getDeviceInfo();
        DeviceBrand brand = DeviceBrand.Kindermann;
        // Examples: a Ktc device on SDK 27 gives false; on SDK 28 it gives true.
        return !(sdk == 26 || sdk == 27) || manufacturer != DeviceVendor.Ktc || !(brand == DeviceBrand.TouchView || brand == DeviceBrand.Kindermann);
    }
}
