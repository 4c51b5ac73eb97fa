/*
 * Base class for Binder services: it registers itself under a descriptor and passes application
 * transaction codes to onCustomTransact after checking the caller's interface token.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        // Attaching the interface lets a caller in the same process get this object back from
        // queryLocalInterface instead of a proxy.
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are reserved system transactions handled by Binder; if
        // Binder does not handle one, it still reaches onCustomTransact.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Subclasses override this; returning false tells Binder the code was unhandled.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
