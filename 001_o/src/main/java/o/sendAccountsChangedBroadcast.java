/*
 * Client-side binder proxy for the callback interface named in the constructor. Each method starts
 * a parcel with the interface token, writes its arguments in a fixed order and sends them as a
 * one-way transaction, using codes 1, 2 and 3 respectively. The receiver has to read the fields in
 * that same order. Nothing is returned, and a RemoteException from the binder goes to the caller.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.ParcelWriter;

public final class sendAccountsChangedBroadcast extends setAcceptAllCertificates implements removeAccountsFromAdditionBlackList {
    sendAccountsChangedBroadcast(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void sendBinderWithBundle(int i, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = newParcel();
        // The int comes first in every method, ahead of the optional binder and the parcelable.
        obtainParcel.writeInt(i);
        obtainParcel.writeStrongBinder(iBinder);
        ParcelWriter.writeParcelable(obtainParcel, bundle);
        transactOneway(1, obtainParcel);
    }

    @Override
    public final void sendBundle(int i, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeInt(i);
        ParcelWriter.writeParcelable(obtainParcel, bundle);
        transactOneway(2, obtainParcel);
    }

    @Override
    public final void sendBinderWithAccount(int i, IBinder iBinder, Parcelable emailAccount) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeStrongBinder(iBinder);
        ParcelWriter.writeParcelable(obtainParcel, emailAccount);
        transactOneway(3, obtainParcel);
    }
}
