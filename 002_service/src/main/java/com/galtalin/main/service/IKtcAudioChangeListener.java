package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the KTC TV service when a sound value changes (Android-8 API).
 */
public interface IKtcAudioChangeListener extends IInterface
{
    void onVolumeChange(int value) throws RemoteException;
    void onBalanceChange(int value) throws RemoteException;
    void onBassChange(int value) throws RemoteException;
    void onTrebleChange(int value) throws RemoteException;
    void onOutputModeChange(int mode) throws RemoteException;
    void onMuteStateChange(boolean mute) throws RemoteException;
    void onSoundModeChange(int mode) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcAudioChangeListener
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcAudioChangeListener";
        static final int TRANSACTION_onVolumeChange = 1;
        static final int TRANSACTION_onBalanceChange = 2;
        static final int TRANSACTION_onBassChange = 3;
        static final int TRANSACTION_onTrebleChange = 4;
        static final int TRANSACTION_onOutputModeChange = 5;
        static final int TRANSACTION_onMuteStateChange = 6;
        static final int TRANSACTION_onSoundModeChange = 7;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcAudioChangeListener asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcAudioChangeListener))) {
                return (IKtcAudioChangeListener)iin;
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
                    int value = data.readInt();
                    onBalanceChange(value);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    onBassChange(value);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    onTrebleChange(value);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    onOutputModeChange(mode);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean mute = (0 != data.readInt());
                    onMuteStateChange(mute);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    onSoundModeChange(mode);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcAudioChangeListener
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
            public void onBalanceChange(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onBalanceChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onBassChange(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onBassChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onTrebleChange(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onTrebleChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onOutputModeChange(int mode) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_onOutputModeChange, _data, _reply, 0);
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
            @Override
            public void onSoundModeChange(int mode) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_onSoundModeChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
