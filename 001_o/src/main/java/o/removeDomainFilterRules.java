/*
 * Supplies the SIM operator name under the key "simOperatorName", read from the telephony service
 * each time an instance is constructed.
 */
package o;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class removeDomainFilterRules extends startNFC {
    public removeDomainFilterRules() {
        super("simOperatorName", new removeIncomingSmsRestriction(simOperatorName()));
    }

    private static String simOperatorName() {
        final TelephonyManager telephonyManager = (TelephonyManager) FirewallResponse$ErrorCode.write().getSystemService(Context.TELEPHONY_SERVICE);
        final String simOperatorName = telephonyManager.getSimOperatorName();
        // A missing or empty operator name is passed on as null, so the wrapper sees both cases
        // the same way.
        return simOperatorName == null || simOperatorName.isEmpty() ? null : simOperatorName;
    }
}
