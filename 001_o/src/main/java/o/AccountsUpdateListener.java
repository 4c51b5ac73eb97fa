package o;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import agent.AccountModificationReceiver;

/** Another name for {@link AccountModificationReceiver} (which is final, so this hands on). */
public final class AccountsUpdateListener implements OnAccountsUpdateListener {
    private final AccountModificationReceiver receiver = new AccountModificationReceiver();

    @Override
    public void onAccountsUpdated(Account[] accounts) {
        receiver.onAccountsUpdated(accounts);
    }
}
