/*
 * Base for binder proxies. It keeps the remote IBinder and the interface descriptor; subclasses
 * build a request with newParcel, fill it, then send it with transact or transactOneway. Both send
 * methods recycle the request parcel whatever happens, so callers must not reuse it.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class setAcceptAllCertificates implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.binder;
    }

    protected setAcceptAllCertificates(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    protected final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            // readException throws if the remote side wrote an exception into the reply; in that
            // case the reply is recycled in the catch and the error is rethrown. On success the
            // caller owns the returned reply and must recycle it.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /** A one-way call: it returns at once and there is no reply. The request parcel is recycled. */
    protected final void transactOneway(int i, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(i, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
