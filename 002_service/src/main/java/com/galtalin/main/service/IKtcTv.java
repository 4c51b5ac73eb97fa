package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * TV area of the KTC TV service (ktc_service), Android-8 API: input source by number, HDMI out,
 * no-signal shutdown, source type. Hand-written binder code in the style of IKtcService.
 */
public interface IKtcTv extends IInterface
{
    void setInputSource(int source) throws RemoteException;
    int getCurrentInputSource() throws RemoteException;
    int getCurrentTvInputSource() throws RemoteException;
    void setHdmioutSwitch(int value) throws RemoteException;
    int getHdmioutSwitch() throws RemoteException;
    void setHdmioutMute(boolean mute) throws RemoteException;
    int getHdmioutMute() throws RemoteException;
    void setNoSignalShutdownTime(int minutes) throws RemoteException;
    int getNoSignalShutdownTime() throws RemoteException;
    int getNoSignalShutdownTimeByMode() throws RemoteException;
    long getNoSignalShutdownTimeByMilliseconds() throws RemoteException;
    void setSourceType(int type) throws RemoteException;
    int getSourceType() throws RemoteException;
    void startRootActivity(int source, int flag) throws RemoteException;
    void sendNosignalChangeBroadcast() throws RemoteException;
    void registTvChangeListener(IKtcTvListener listener) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcTv
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcTv";
        static final int TRANSACTION_setInputSource = 1;
        static final int TRANSACTION_getCurrentInputSource = 2;
        static final int TRANSACTION_getCurrentTvInputSource = 3;
        static final int TRANSACTION_setHdmioutSwitch = 4;
        static final int TRANSACTION_getHdmioutSwitch = 5;
        static final int TRANSACTION_setHdmioutMute = 6;
        static final int TRANSACTION_getHdmioutMute = 7;
        static final int TRANSACTION_setNoSignalShutdownTime = 8;
        static final int TRANSACTION_getNoSignalShutdownTime = 9;
        static final int TRANSACTION_getNoSignalShutdownTimeByMode = 10;
        static final int TRANSACTION_getNoSignalShutdownTimeByMilliseconds = 11;
        static final int TRANSACTION_setSourceType = 12;
        static final int TRANSACTION_getSourceType = 13;
        static final int TRANSACTION_startRootActivity = 14;
        static final int TRANSACTION_sendNosignalChangeBroadcast = 15;
        static final int TRANSACTION_registTvChangeListener = 16;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcTv asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcTv))) {
                return (IKtcTv)iin;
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
                    int source = data.readInt();
                    setInputSource(source);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getCurrentInputSource();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getCurrentTvInputSource();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    setHdmioutSwitch(value);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getHdmioutSwitch();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean mute = (0 != data.readInt());
                    setHdmioutMute(mute);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getHdmioutMute();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    int minutes = data.readInt();
                    setNoSignalShutdownTime(minutes);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getNoSignalShutdownTime();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getNoSignalShutdownTimeByMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getNoSignalShutdownTimeByMilliseconds();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    setSourceType(type);
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getSourceType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    int source = data.readInt();
                    int flag = data.readInt();
                    startRootActivity(source, flag);
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    sendNosignalChangeBroadcast();
                    reply.writeNoException();
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    IKtcTvListener listener = IKtcTvListener.Stub.asInterface(data.readStrongBinder());
                    registTvChangeListener(listener);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcTv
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
            public void setInputSource(int source) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    mRemote.transact(Stub.TRANSACTION_setInputSource, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getCurrentInputSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentInputSource, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getCurrentTvInputSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentTvInputSource, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setHdmioutSwitch(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setHdmioutSwitch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getHdmioutSwitch() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmioutSwitch, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setHdmioutMute(boolean mute) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mute ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setHdmioutMute, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getHdmioutMute() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmioutMute, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setNoSignalShutdownTime(int minutes) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(minutes);
                    mRemote.transact(Stub.TRANSACTION_setNoSignalShutdownTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getNoSignalShutdownTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNoSignalShutdownTime, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getNoSignalShutdownTimeByMode() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNoSignalShutdownTimeByMode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public long getNoSignalShutdownTimeByMilliseconds() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNoSignalShutdownTimeByMilliseconds, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setSourceType(int type) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_setSourceType, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getSourceType() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourceType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void startRootActivity(int source, int flag) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_startRootActivity, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void sendNosignalChangeBroadcast() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_sendNosignalChangeBroadcast, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void registTvChangeListener(IKtcTvListener listener) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registTvChangeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
