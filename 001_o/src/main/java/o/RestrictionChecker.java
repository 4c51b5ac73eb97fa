package o;

import android.app.KeyguardManager;
import android.content.Context;

/** Checks the message handling makes before it shows a message or posts its notification. */
public final class RestrictionChecker {

    /**
     * True when a message can reach the user now: the device is not behind its lock screen.
     * Otherwise the message waits in the store as a backlog.
     */
    public static boolean isKioskLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager == null || !keyguardManager.isKeyguardLocked();
    }
}
