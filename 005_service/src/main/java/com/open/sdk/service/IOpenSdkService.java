package com.open.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The OEM board's open SDK service (customOpenSdk): hands out its source, picture, voice, settings
 * and middle SDK areas (wire codes 1-5 as in the app's bundled twin o.OpenSdkService).
 * Hand-written binder code in the style of IKtcService.
 */
public interface IOpenSdkService extends IInterface
{
    IOpenSdkSource getOpenSdkSource() throws RemoteException;
    IOpenSdkPicture getOpenSdkPicture() throws RemoteException;
    IOpenSdkVoice getOpenSdkVoice() throws RemoteException;
    IOpenSdkSettings getOpenSdkSettings() throws RemoteException;
    IMiddleSdk getMiddleSdk() throws RemoteException;
    public static abstract class Stub extends Binder
            implements IOpenSdkService
    {
        private static final String DESCRIPTOR = "com.open.sdk.service.IOpenSdkService";
        static final int TRANSACTION_getOpenSdkSource = 1;
        static final int TRANSACTION_getOpenSdkPicture = 2;
        static final int TRANSACTION_getOpenSdkVoice = 3;
        static final int TRANSACTION_getOpenSdkSettings = 4;
        static final int TRANSACTION_getMiddleSdk = 5;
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
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkSource _result = getOpenSdkSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkPicture _result = getOpenSdkPicture();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkVoice _result = getOpenSdkVoice();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkSettings _result = getOpenSdkSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    IMiddleSdk _result = getMiddleSdk();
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
            public IOpenSdkSource getOpenSdkSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOpenSdkSource, _data, _reply, 0);
                    _reply.readException();
                    return IOpenSdkSource.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IOpenSdkPicture getOpenSdkPicture() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOpenSdkPicture, _data, _reply, 0);
                    _reply.readException();
                    return IOpenSdkPicture.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IOpenSdkVoice getOpenSdkVoice() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOpenSdkVoice, _data, _reply, 0);
                    _reply.readException();
                    return IOpenSdkVoice.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IOpenSdkSettings getOpenSdkSettings() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOpenSdkSettings, _data, _reply, 0);
                    _reply.readException();
                    return IOpenSdkSettings.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IMiddleSdk getMiddleSdk() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMiddleSdk, _data, _reply, 0);
                    _reply.readException();
                    return IMiddleSdk.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
