/*
 * Keeps the stored name "currentManagedAccount" in step with whether a "com.google.work" account
 * is present on a managed device. When one appears and no name is stored, it broadcasts
 * updateInfosCommand to CommandReceiver and stores that account's name. When none remains but a
 * name is stored, it sends the same broadcast and clears the name. Each update that sees a work
 * account first removes Google accounts that the restriction lists do not allow.
 */
package agent;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import o.App;
import o.PreferenceStore;

public final class AccountModificationReceiver implements OnAccountsUpdateListener {
    private static final String ACCOUNT_MODIFICATION_RECEIVER = "AccountModificationReceiver";

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        try {
            // Nothing happens unless the device is managed, and the final catch only prints
            // exceptions, so they never reach the caller.
            if (ManagedDevice.isActive(App.getContext())) {
                String caller = ACCOUNT_MODIFICATION_RECEIVER;
                PreferenceStore.getString(App.getContext(), "SafeSharedPreferences", "currentManagedAccount");
                // An empty array skips the scan and falls through to the no-work-account branch,
                // which can clear a stored name.
                if (accounts.length != 0) {
                    boolean hasWorkAccount = false;
                    int i = 0;
                    // This stops at the first work account, and the type match is case-sensitive,
                    // unlike the "com.google" check in removeStaleGoogleAccounts.
                    while (true) {
                        if (i >= accounts.length) {
                            break;
                        } else if (accounts[i].type.equals("com.google.work")) {
                            hasWorkAccount = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (hasWorkAccount) {
                        removeStaleGoogleAccounts(App.getContext());
                        // A stored name means the change was already reported. For [a@x
                        // (com.google), w@y (com.google.work)] with nothing stored, w@y is
                        // broadcast and saved.
                        if (PreferenceStore.getString(App.getContext(), "SafeSharedPreferences", "currentManagedAccount").isEmpty()) {
                            for (int i2 = 0; i2 < accounts.length; i2++) {
                                String workCaller = ACCOUNT_MODIFICATION_RECEIVER;
                                if (accounts[i2].type.equals("com.google.work")) {
                                    String accountName = accounts[i2].name;
                                    Intent intent = new Intent(App.getContext(), CommandReceiver.class);
                                    intent.putExtra("COMMAND", "updateInfosCommand");
                                    intent.putExtra("caller", workCaller);
                                    App.getContext().sendBroadcast(intent);
                                    // The name is saved only after sendBroadcast returns, so if
                                    // the broadcast throws, the name stays empty and the next
                                    // update tries again.
                                    PreferenceStore.putString(App.getContext(), "SafeSharedPreferences", "currentManagedAccount", accounts[i2].name);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
                if (PreferenceStore.getString(App.getContext(), "SafeSharedPreferences", "currentManagedAccount").isEmpty()) {
                    return;
                }
                Intent intent2 = new Intent(App.getContext(), CommandReceiver.class);
                intent2.putExtra("COMMAND", "updateInfosCommand");
                intent2.putExtra("caller", caller);
                App.getContext().sendBroadcast(intent2);
                // Clearing the name lets a later work account trigger the broadcast again.
                PreferenceStore.putString(App.getContext(), "SafeSharedPreferences", "currentManagedAccount", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeStaleGoogleAccounts(Context context) {
        if (Build.VERSION.SDK_INT >= 22 && AccountRestrictions.isEnabled(context)) {
            try {
                AccountManager accountManager = AccountManager.get(context.getApplicationContext());
                Account[] accountsByType = accountManager.getAccounts();
                AbstractCollection<String> allowedDomains = AccountRestrictions.getAllowedDomains(context);
                AbstractCollection<String> allowedAccounts = AccountRestrictions.getAllowedAccounts(context);
                String currentManagedAccount = PreferenceStore.getString(context, "SafeSharedPreferences", "currentManagedAccount");
                ArrayList<Account> arrayList = new ArrayList<>();
                for (Account account : accountsByType) {
                    if (account.type.equalsIgnoreCase("com.google") && !currentManagedAccount.equalsIgnoreCase(account.name) && !allowedDomains.contains(account.name.substring(account.name.indexOf("@") + 1, account.name.length())) && !allowedAccounts.contains(account.name)) {
                        String accountName = account.name;
                        arrayList.add(account);
                    }
                }
                // The Handler is bound to the calling thread's Looper, so the fallback callback
                // runs on that thread. On a thread without a Looper, the constructor throws and
                // the outer catch ends the whole pass.
                Handler handler = new Handler();
                for (final Account staleAccount : arrayList) {
                    try {
                        String format = String.format(context.getResources().getString(2131689517), staleAccount.name);
                        // There is no callback here, so the result is not awaited, and the
                        // notification is posted as soon as the call returns. It expires 86400000
                        // ms (one day) later.
                        accountManager.removeAccount(staleAccount, null, null, null);
                        Notifications.add(3, App.getContext().getString(2131689518), format, null, System.currentTimeMillis(), System.currentTimeMillis() + 86400000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // If the first call throws, this retries with App.getContext() cast to
                            // Activity and a callback. A failure here is only printed, and the
                            // loop moves on to the next account.
                            accountManager.removeAccount(staleAccount, (Activity) App.getContext(), new AccountManagerCallback<Bundle>() {
                                @Override
                                public final void run(AccountManagerFuture<Bundle> accountManagerFuture) {
                                    try {
                                        // "booleanResult" is the AccountManager key that reports
                                        // whether the removal succeeded. Only true posts the
                                        // notification, while true, false and the three caught
                                        // exceptions all call ManagedDevice.refresh().
                                        if (accountManagerFuture.getResult().getBoolean("booleanResult")) {
                                            ManagedDevice.refresh();
                                            Notifications.add(3, App.getContext().getString(2131689518), String.format(App.getContext().getResources().getString(2131689517), staleAccount.name), null, System.currentTimeMillis(), 86400000 + System.currentTimeMillis());
                                            return;
                                        }
                                        ManagedDevice.refresh();
                                    } catch (android.accounts.OperationCanceledException | IOException | AuthenticatorException e2) {
                                        e2.getMessage();
                                        ManagedDevice.refresh();
                                    }
                                }
                            }, handler);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
