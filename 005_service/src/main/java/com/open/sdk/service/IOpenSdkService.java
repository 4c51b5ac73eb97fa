package com.open.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


/**
 * The OEM board's open SDK service (customOpenSdk): hands out its areas; the settings area is in the build (the source, picture, voice and MiddleSdk areas come with their managers). Hand-written binder code in the style of IKtcService.
 */
public interface IOpenSdkService extends IInterface
{
    IOpenSdkSettings getOpenSdkSettings() throws RemoteException;

    public static abstract class Stub extends Binder
            implements IOpenSdkService
    {
        private static final String DESCRIPTOR = "com.open.sdk.service.IOpenSdkService";
        static final int TRANSACTION_getOpenSdkSettings_0 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IOpenSdkService asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IOpenSdkService))) {
                return (IOpenSdkService)iin;
            }
            return new Proxy(obj);
        }
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getOpenSdkSettings_0:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkSettings _result = this.getOpenSdkSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IOpenSdkService
        {
            private final IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }
            @Override
            public IOpenSdkSettings getOpenSdkSettings() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOpenSdkSettings_0, _data, _reply, 0);
                    _reply.readException();
                    return IOpenSdkSettings.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
