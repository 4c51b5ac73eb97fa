package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the KTC TV service when the backlight value or the automatic backlight changes
 * (the vendor's name, misspelt).
 */
public interface IKtcDisplayChangeLisrener extends IInterface
{
    void lightValue(int value) throws RemoteException;
    void autoLightState(boolean enabled) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcDisplayChangeLisrener
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcDisplayChangeLisrener";
        static final int TRANSACTION_lightValue = 1;
        static final int TRANSACTION_autoLightState = 2;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcDisplayChangeLisrener asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcDisplayChangeLisrener))) {
                return (IKtcDisplayChangeLisrener)iin;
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
                    int value = data.readInt();
                    lightValue(value);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = (0 != data.readInt());
                    autoLightState(enabled);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcDisplayChangeLisrener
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
            public void lightValue(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_lightValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void autoLightState(boolean enabled) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_autoLightState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
