// Stand-in for the board vendor's OpenSDK (not served by any registry): the watchdog binder
// ("opensdk_watchdog") that watches a client through a binder the client hands it.
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWatchDogService extends IInterface {

    void bindWatchDog(IBinder client, String packageName) throws RemoteException;

    void unbindWatchDog(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IWatchDogService {
        private static final String DESCRIPTOR = "com.renvivex.sdk.internal.model.IWatchDogService";
        static final int TRANSACTION_bindWatchDog = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unbindWatchDog = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWatchDogService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWatchDogService ? (IWatchDogService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_bindWatchDog:
                    data.enforceInterface(DESCRIPTOR);
                    bindWatchDog(data.readStrongBinder(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unbindWatchDog:
                    data.enforceInterface(DESCRIPTOR);
                    unbindWatchDog(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IWatchDogService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void bindWatchDog(IBinder client, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(client);
                    data.writeString(packageName);
                    mRemote.transact(TRANSACTION_bindWatchDog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unbindWatchDog(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(TRANSACTION_unbindWatchDog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
