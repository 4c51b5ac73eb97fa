package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class setAccountName extends setMaxCalendarAgeFilter implements removePendingAccount {
    setAccountName(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isAllowed(isAccountAdditionAllowed allowed, setAllowEmailForwarding forwarding) throws RemoteException {
        boolean z;
        Parcel obtainParcel = obtainParcel();
        setPassword.writeParcelable(obtainParcel, allowed);
        setPassword.writeParcelable(obtainParcel, forwarding);
        // Code 5 and the order of the two parcelables must match the remote stub. The reply is
        // read as one boolean.
        Parcel transactForResult = transactForResult(5, obtainParcel);
        z = setPassword.readBoolean(transactForResult);
        // The reply is recycled only after the boolean has been read from it.
        transactForResult.recycle();
        return z;
    }
}
