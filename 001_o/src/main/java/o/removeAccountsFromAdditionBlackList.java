package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The callbacks a Play services client gets when its service connection is answered
 * (com.google.android.gms.common.internal.IGmsCallbacks; o.sendAccountsChangedBroadcast is the
 * proxy): a status with the service binder and its bundle, a status with a bundle only, and a
 * status with the binder and the connection's details.
 */
public interface removeAccountsFromAdditionBlackList extends IInterface {
    void sendBinderWithBundle(int statusCode, IBinder binder, Bundle bundle) throws RemoteException;

    void sendBundle(int statusCode, Bundle bundle) throws RemoteException;

    void sendBinderWithAccount(int statusCode, IBinder binder, Parcelable connectionInfo) throws RemoteException;
}
