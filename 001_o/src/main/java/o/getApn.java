/*
 * Passes startNFC the key "androidPlayServicesId" and the AndroidId value stored in
 * SafeSharedPreferences.
 */
package o;

public final class getApn extends startNFC {

    public getApn() {
        super("androidPlayServicesId", new removeIncomingSmsRestriction(getCCModeState.RatingCompat(enableTimaKeystore.MediaSessionCompat$QueueItem(), "SafeSharedPreferences", "AndroidId")));
    }
}
