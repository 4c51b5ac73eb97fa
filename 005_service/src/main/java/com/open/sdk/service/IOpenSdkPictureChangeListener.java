package com.open.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the open SDK service when the panel light is switched or its level changes.
 */
public interface IOpenSdkPictureChangeListener extends IInterface
{
    void onLightClose(boolean status) throws RemoteException;
    void onLightChange(int value) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IOpenSdkPictureChangeListener
    {
        private static final String DESCRIPTOR = "com.open.sdk.service.IOpenSdkPictureChangeListener";
        static final int TRANSACTION_onLightClose = 1;
        static final int TRANSACTION_onLightChange = 2;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IOpenSdkPictureChangeListener asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IOpenSdkPictureChangeListener))) {
                return (IOpenSdkPictureChangeListener)iin;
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
                    boolean status = (0 != data.readInt());
                    onLightClose(status);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    onLightChange(value);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IOpenSdkPictureChangeListener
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
            public void onLightClose(boolean status) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onLightClose, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onLightChange(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onLightChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
