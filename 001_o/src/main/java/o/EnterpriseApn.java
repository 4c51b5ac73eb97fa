/*
 * Records under the key "hasSimInstalled" whether the telephony service reports the SIM as ready,
 * checked once when the object is constructed.
 */
package o;

import android.telephony.TelephonyManager;

public final class EnterpriseApn extends DeviceProperty {
    public EnterpriseApn() {
        super("hasSimInstalled", new AdvancedRestrictionPolicy(Boolean.valueOf(((TelephonyManager) FirewallResponse$ErrorCode.getContext().getSystemService("phone")).getSimState() == TelephonyManager.SIM_STATE_READY)));
    }
}
