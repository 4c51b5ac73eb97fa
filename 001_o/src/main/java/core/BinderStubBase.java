package core;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder stub of one interface descriptor ({@link o.BaseStub}) whose own codes go to
 * dispatchTransaction.
 */
public abstract class BinderStubBase extends o.BaseStub {
    protected BinderStubBase(String descriptor) {
        super(descriptor);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
