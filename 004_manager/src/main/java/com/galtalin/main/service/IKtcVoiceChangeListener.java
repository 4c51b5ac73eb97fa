package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the KTC TV service when the volume or the mute state changes (Android-9 API).
 */
public interface IKtcVoiceChangeListener extends IInterface
{
    void onVolumeChange(int value) throws RemoteException;
    void onMuteStateChange(boolean mute) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcVoiceChangeListener
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcVoiceChangeListener";
        static final int TRANSACTION_onVolumeChange = 1;
        static final int TRANSACTION_onMuteStateChange = 2;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcVoiceChangeListener asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcVoiceChangeListener))) {
                return (IKtcVoiceChangeListener)iin;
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
                    onVolumeChange(value);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean mute = (0 != data.readInt());
                    onMuteStateChange(mute);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcVoiceChangeListener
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
            public void onVolumeChange(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onVolumeChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onMuteStateChange(boolean mute) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mute ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onMuteStateChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
