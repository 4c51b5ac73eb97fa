/*
 * Reports whether the current Android user is unlocked, which matters only from API 24, where
 * direct boot exists; older versions always count as unlocked. A true answer from UserManager is
 * cached in unlockedCache with double-checked locking, so later calls skip the system service.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

public class addPackagesToDisableUpdateBlackList {
    /**
     * Fetched lazily from the context, and set back to null after a NullPointerException or once
     * the user is unlocked, since the cache answers from then on.
     */
    private static UserManager userManager;
    // A positive unlock result is kept for the lifetime of the process.
    private static volatile boolean unlockedCache = !isDirectBootSupported();
    private static boolean unlockCheckFlag = false;

    private addPackagesToDisableUpdateBlackList() {
    }

    public static boolean isDirectBootSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isUserUnlocked(Context context) {
        return !isDirectBootSupported() || isUserUnlockedCached(context);
    }

    // Tries twice, dropping the UserManager when it throws a NullPointerException.
    private static boolean checkUserUnlocked(Context context) {
        boolean unlocked = false;
        for (int i = 1; i <= 2; i++) {
            if (userManager == null) {
                userManager = context.getSystemService(UserManager.class);
            }
            UserManager manager = userManager;
            if (manager == null) {
                // A missing UserManager service counts as unlocked.
                return true;
            }
            try {
                // A user that is not running is treated as unlocked too.
                if (manager.isUserUnlocked() || !manager.isUserRunning(android.os.Process.myUserHandle())) {
                    unlocked = true;
                } else {
                    unlocked = false;
                }
                break;
            } catch (NullPointerException e) {
                Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                userManager = null;
            }
        }
        if (unlocked) {
            userManager = null;
        }
        return unlocked;
    }

    private static boolean isUserUnlockedCached(Context context) {
        if (unlockedCache) {
            return true;
        }
        synchronized (addPackagesToDisableUpdateBlackList.class) {
            if (unlockedCache) {
                return true;
            }
            boolean unlocked = checkUserUnlocked(context);
            // Only true is cached, so a locked result is asked again on every call.
            if (unlocked) {
                unlockedCache = unlocked;
            }
            return unlocked;
        }
    }
}
