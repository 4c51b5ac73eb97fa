package o;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/** The original (obfuscated) name of the managed Google Play account check. */
public final class isWifiSsidRestrictionActive {

    private isWifiSsidRestrictionActive() {
    }

    /**
     * Whether the managed account the agent stored (currentManagedAccount) is among the device's
     * Google accounts; null when the accounts permission has not been granted.
     */
    public static Boolean RemoteActionCompatParcelizer(Context context) {
        if (setMinimumWidth.MediaBrowserCompat$CustomActionResultReceiver(context, "android.permission.GET_ACCOUNTS") != 0) {
            return null;
        }
        String managedAccount = PrefsHelper.getString(context, "SafeSharedPreferences", "currentManagedAccount");
        if (managedAccount.isEmpty()) {
            return Boolean.FALSE;
        }
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (managedAccount.equalsIgnoreCase(account.name)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
