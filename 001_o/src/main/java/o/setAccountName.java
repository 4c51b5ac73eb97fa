/*
 * Binder proxy for the certificates interface named in the constructor. isAllowed writes two
 * parcelables, makes a two-way call with code 5 and returns the boolean read from the reply.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.ParcelWriter;

public final class setAccountName extends setAcceptAllCertificates implements removePendingAccount {
    setAccountName(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isAllowed(Parcelable allowed, Parcelable forwarding) throws RemoteException {
        boolean z;
        Parcel obtainParcel = newParcel();
        ParcelWriter.writeParcelable(obtainParcel, allowed);
        ParcelWriter.writeParcelable(obtainParcel, forwarding);
        Parcel transactForResult = transact(5, obtainParcel);
        z = ParcelWriter.readBoolean(transactForResult);
        // transact hands the reply to the caller, so it is recycled here once the boolean has been
        // read.
        transactForResult.recycle();
        return z;
    }
}
