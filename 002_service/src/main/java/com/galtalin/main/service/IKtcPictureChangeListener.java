package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the KTC TV service when a picture value changes: on Android 9 when the panel light is
 * switched or its level changes, on Android 8 (the Ockers service) when contrast, brightness,
 * sharpness, saturation, colour temperature or zoom change.
 */
public interface IKtcPictureChangeListener extends IInterface
{
    void onLightClose(boolean status) throws RemoteException;
    void onLightChange(int value) throws RemoteException;
    void pictureConstrastValue(int value) throws RemoteException;
    void pictureBrightnessValue(int value) throws RemoteException;
    void pictureSharpnessValue(int value) throws RemoteException;
    void pictureSaturationValue(int value) throws RemoteException;
    void pictureColorTemperature(String value) throws RemoteException;
    void pictureZoom(String value) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcPictureChangeListener
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcPictureChangeListener";
        static final int TRANSACTION_onLightClose = 1;
        static final int TRANSACTION_onLightChange = 2;
        static final int TRANSACTION_pictureConstrastValue = 3;
        static final int TRANSACTION_pictureBrightnessValue = 4;
        static final int TRANSACTION_pictureSharpnessValue = 5;
        static final int TRANSACTION_pictureSaturationValue = 6;
        static final int TRANSACTION_pictureColorTemperature = 7;
        static final int TRANSACTION_pictureZoom = 8;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcPictureChangeListener asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcPictureChangeListener))) {
                return (IKtcPictureChangeListener)iin;
            }
            return new Proxy(obj);
        }
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        // The Android-8 and Android-9 services call different members; each does nothing until overridden.
        @Override
        public void onLightClose(boolean status) throws RemoteException {
        }
        @Override
        public void onLightChange(int value) throws RemoteException {
        }
        @Override
        public void pictureConstrastValue(int value) throws RemoteException {
        }
        @Override
        public void pictureBrightnessValue(int value) throws RemoteException {
        }
        @Override
        public void pictureSharpnessValue(int value) throws RemoteException {
        }
        @Override
        public void pictureSaturationValue(int value) throws RemoteException {
        }
        @Override
        public void pictureColorTemperature(String value) throws RemoteException {
        }
        @Override
        public void pictureZoom(String value) throws RemoteException {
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
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    pictureConstrastValue(value);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    pictureBrightnessValue(value);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    pictureSharpnessValue(value);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    pictureSaturationValue(value);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    String value = data.readString();
                    pictureColorTemperature(value);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    String value = data.readString();
                    pictureZoom(value);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcPictureChangeListener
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
            @Override
            public void pictureConstrastValue(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_pictureConstrastValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void pictureBrightnessValue(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_pictureBrightnessValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void pictureSharpnessValue(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_pictureSharpnessValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void pictureSaturationValue(int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_pictureSaturationValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void pictureColorTemperature(String value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_pictureColorTemperature, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void pictureZoom(String value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_pictureZoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
