/*
 * Passes startNFC the key "isSupervised" and the ImmLeaksCleaner result, wrapped in
 * AdvancedRestrictionPolicy.
 */
package o;

public final class getApnsFromProfile extends startNFC {

    public getApnsFromProfile() {
        super("isSupervised", new AdvancedRestrictionPolicy(removeWifiSsidsFromBlackList.ImmLeaksCleaner(FirewallResponse$ErrorCode.write())));
    }
}
