package o;

import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Play services' certificates service (com.google.android.gms.common.internal.IGoogleCertificatesApi)
 * as o.setAccountName calls it: whether the queried package is allowed, asked with two parcelables.
 */
public interface removePendingAccount extends IInterface {
    boolean isAllowed(Parcelable query, Parcelable packageManager) throws RemoteException;
}
