/*
 * Records under the key "hasHardwareGPS" whether the location service exposes a "gps" provider,
 * checked once at construction; a null provider gives false.
 */
package o;

import android.location.LocationManager;

public final class EnterpriseBillingPolicy extends DeviceProperty {
    public EnterpriseBillingPolicy() {
        super("hasHardwareGPS", new AdvancedRestrictionPolicy(Boolean.valueOf(((LocationManager) FirewallResponse$ErrorCode.getContext().getSystemService("location")).getProvider("gps") != null)));
    }
}
