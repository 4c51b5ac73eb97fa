// Stand-in for the board vendor's AIDL callback of the "customOpenSdk" system service (no registry
// serves it): the service tells its clients that the custom SDK state changed.
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdkStateCallback extends IInterface {

    void onStateChanged(boolean active) throws RemoteException;

    abstract class Stub extends Binder implements ISdkStateCallback {
        private static final String DESCRIPTOR = "o.ISdkStateCallback";
        static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISdkStateCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISdkStateCallback ? (ISdkStateCallback) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onStateChanged) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            onStateChanged(data.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ISdkStateCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStateChanged(boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(active ? 1 : 0);
                    mRemote.transact(TRANSACTION_onStateChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
