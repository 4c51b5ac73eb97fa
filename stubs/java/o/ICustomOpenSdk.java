// Stand-in for the board vendor's AIDL root interface of the "customOpenSdk" system service (no
// registry serves it): it hands out the custom SDK service.
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomOpenSdk extends IInterface {

    ICustomSdkService getSdkService() throws RemoteException;

    abstract class Stub extends Binder implements ICustomOpenSdk {
        private static final String DESCRIPTOR = "o.ICustomOpenSdk";
        static final int TRANSACTION_getSdkService = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICustomOpenSdk asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICustomOpenSdk ? (ICustomOpenSdk) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_getSdkService) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            ICustomSdkService service = getSdkService();
            reply.writeNoException();
            reply.writeStrongBinder(service != null ? service.asBinder() : null);
            return true;
        }

        private static class Proxy implements ICustomOpenSdk {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public ICustomSdkService getSdkService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSdkService, data, reply, 0);
                    reply.readException();
                    return ICustomSdkService.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
