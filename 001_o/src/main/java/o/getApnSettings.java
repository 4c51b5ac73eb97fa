/*
 * Passes startNFC the key "gplayManagedAccountStatus" and the isWifiSsidRestrictionActive result,
 * wrapped in AdvancedRestrictionPolicy.
 */
package o;

public final class getApnSettings extends startNFC {

    public getApnSettings() {
        super("gplayManagedAccountStatus", new AdvancedRestrictionPolicy(isWifiSsidRestrictionActive.RemoteActionCompatParcelizer(enableTimaKeystore.MediaSessionCompat$QueueItem())));
    }
}
