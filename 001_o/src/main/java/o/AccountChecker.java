/*
 * Binder interface with a single remote call that checks an AccountRequest against
 * EmailForwardingSettings and returns a boolean.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface AccountChecker
  extends IInterface
{
  public abstract boolean check(AccountRequest request, EmailForwardingSettings emailForwarding)
    throws RemoteException;
}
