package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Display area of the KTC TV service (ktc_service), Android-8 API: brightness, backlight and the
 * automatic backlight. Hand-written binder code in the style of IKtcService.
 */
public interface IKtcDisplay extends IInterface
{
    void setBrightness(int value) throws RemoteException;
    int getBacklightValues() throws RemoteException;
    void setBacklightValues(int value) throws RemoteException;
    boolean getAutoBacklightEnable() throws RemoteException;
    void setAutoBacklightEnable(boolean enable, boolean showUi) throws RemoteException;
    void startAutoBacklightHandler() throws RemoteException;
    void stopAutoBacklightHandler() throws RemoteException;
    void registerChangeListener(IKtcDisplayChangeLisrener listener) throws RemoteException;
    void unRegisterChangeListener(IKtcDisplayChangeLisrener listener) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcDisplay
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcDisplay";
        static final int TRANSACTION_setBrightness = 1;
        static final int TRANSACTION_getBacklightValues = 2;
        static final int TRANSACTION_setBacklightValues = 3;
        static final int TRANSACTION_getAutoBacklightEnable = 4;
        static final int TRANSACTION_setAutoBacklightEnable = 5;
        static final int TRANSACTION_startAutoBacklightHandler = 6;
        static final int TRANSACTION_stopAutoBacklightHandler = 7;
        static final int TRANSACTION_registerChangeListener = 8;
        static final int TRANSACTION_unRegisterChangeListener = 9;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcDisplay asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcDisplay))) {
                return (IKtcDisplay)iin;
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
                    setBrightness(value);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getBacklightValues();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    setBacklightValues(value);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getAutoBacklightEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = (0 != data.readInt());
                    boolean showUi = (0 != data.readInt());
                    setAutoBacklightEnable(enable, showUi);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    startAutoBacklightHandler();
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    stopAutoBacklightHandler();
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    IKtcDisplayChangeLisrener listener = IKtcDisplayChangeLisrener.Stub.asInterface(data.readStrongBinder());
                    registerChangeListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    IKtcDisplayChangeLisrener listener = IKtcDisplayChangeLisrener.Stub.asInterface(data.readStrongBinder());
                    unRegisterChangeListener(listener);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcDisplay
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
            public void setBrightness(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setBrightness, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getBacklightValues() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBacklightValues, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setBacklightValues(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setBacklightValues, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getAutoBacklightEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoBacklightEnable, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setAutoBacklightEnable(boolean enable, boolean showUi) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeInt(showUi ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAutoBacklightEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void startAutoBacklightHandler() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startAutoBacklightHandler, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void stopAutoBacklightHandler() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopAutoBacklightHandler, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void registerChangeListener(IKtcDisplayChangeLisrener listener) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerChangeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void unRegisterChangeListener(IKtcDisplayChangeLisrener listener) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unRegisterChangeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
