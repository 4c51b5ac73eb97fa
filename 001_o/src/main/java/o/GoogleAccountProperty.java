/*
 * Records under "hasGoogleAccount" whether any account of type "com.google" exists, or null when
 * GET_ACCOUNTS is not granted, evaluated once at construction.
 */
package o;

import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleAccountProperty extends DeviceProperty {
    public GoogleAccountProperty() {
        super("hasGoogleAccount", new AdvancedRestrictionPolicy(hasGoogleAccount()));
    }

    // Null when the accounts permission has not been granted
    private static Boolean hasGoogleAccount() {
        Boolean hasAccount;
        // A result of 0 means granted, so the account query runs only while the permission is
        // held.
        if (PermissionHelper.checkSelfPermission(FirewallResponse$ErrorCode.getContext(), "android.permission.GET_ACCOUNTS") == 0) {
            Context context = FirewallResponse$ErrorCode.getContext();
            AccountManager accountManager = (AccountManager) context.getSystemService("account");
            Permissions.check(context, "android.permission.GET_ACCOUNTS");
            hasAccount = Boolean.valueOf(accountManager.getAccountsByType("com.google").length != 0);
        } else {
            hasAccount = null;
        }
        return hasAccount;
    }
}
