package com.open.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Middle SDK area of the OEM board's open SDK service (customOpenSdk): language, OTA, wallpaper and
 * the settings units. Hand-written binder code in the style of IKtcService.
 */
public interface IMiddleSdk extends IInterface
{
    String getApiVersion() throws RemoteException;
    boolean getUpdateUIEnable() throws RemoteException;
    void setUpdateUIEnable(boolean enable) throws RemoteException;
    boolean setLanguage(String language) throws RemoteException;
    List<String> getAvailableLanguage() throws RemoteException;
    Map<String,String> getOtaMessage() throws RemoteException;
    void setOtaStart() throws RemoteException;
    void setOtaMode(int mode) throws RemoteException;
    void checkOtaAvailable() throws RemoteException;
    boolean getWallpaperDynamic() throws RemoteException;
    void setWallpaperDynamic(boolean dynamic) throws RemoteException;
    boolean getSettingsUnitEnable(String unit) throws RemoteException;
    void setSettingsUnitEnable(String unit, boolean enable) throws RemoteException;
    boolean getSettingsUnitBlur(String unit) throws RemoteException;
    void setSettingsUnitBlur(String unit, boolean blur) throws RemoteException;
    public static abstract class Stub extends Binder
            implements IMiddleSdk
    {
        private static final String DESCRIPTOR = "com.open.sdk.service.IMiddleSdk";
        static final int TRANSACTION_getApiVersion = 1;
        static final int TRANSACTION_getUpdateUIEnable = 2;
        static final int TRANSACTION_setUpdateUIEnable = 3;
        static final int TRANSACTION_setLanguage = 4;
        static final int TRANSACTION_getAvailableLanguage = 5;
        static final int TRANSACTION_getOtaMessage = 6;
        static final int TRANSACTION_setOtaStart = 7;
        static final int TRANSACTION_setOtaMode = 8;
        static final int TRANSACTION_checkOtaAvailable = 9;
        static final int TRANSACTION_getWallpaperDynamic = 10;
        static final int TRANSACTION_setWallpaperDynamic = 11;
        static final int TRANSACTION_getSettingsUnitEnable = 12;
        static final int TRANSACTION_setSettingsUnitEnable = 13;
        static final int TRANSACTION_getSettingsUnitBlur = 14;
        static final int TRANSACTION_setSettingsUnitBlur = 15;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IMiddleSdk asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IMiddleSdk))) {
                return (IMiddleSdk)iin;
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
                    String _result = getApiVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getUpdateUIEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = (0 != data.readInt());
                    setUpdateUIEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    String language = data.readString();
                    boolean _result = setLanguage(language);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = getAvailableLanguage();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = getOtaMessage();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    setOtaStart();
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    setOtaMode(mode);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    checkOtaAvailable();
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getWallpaperDynamic();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean dynamic = (0 != data.readInt());
                    setWallpaperDynamic(dynamic);
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    String unit = data.readString();
                    boolean _result = getSettingsUnitEnable(unit);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    String unit = data.readString();
                    boolean enable = (0 != data.readInt());
                    setSettingsUnitEnable(unit, enable);
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    String unit = data.readString();
                    boolean _result = getSettingsUnitBlur(unit);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    String unit = data.readString();
                    boolean blur = (0 != data.readInt());
                    setSettingsUnitBlur(unit, blur);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IMiddleSdk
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
            public String getApiVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getApiVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getUpdateUIEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUpdateUIEnable, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setUpdateUIEnable(boolean enable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setUpdateUIEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setLanguage(String language) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(language);
                    mRemote.transact(Stub.TRANSACTION_setLanguage, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public List<String> getAvailableLanguage() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAvailableLanguage, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,String> getOtaMessage() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOtaMessage, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,String>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setOtaStart() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setOtaStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setOtaMode(int mode) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setOtaMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void checkOtaAvailable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_checkOtaAvailable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getWallpaperDynamic() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWallpaperDynamic, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setWallpaperDynamic(boolean dynamic) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dynamic ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWallpaperDynamic, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getSettingsUnitEnable(String unit) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(unit);
                    mRemote.transact(Stub.TRANSACTION_getSettingsUnitEnable, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setSettingsUnitEnable(String unit, boolean enable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(unit);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSettingsUnitEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getSettingsUnitBlur(String unit) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(unit);
                    mRemote.transact(Stub.TRANSACTION_getSettingsUnitBlur, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setSettingsUnitBlur(String unit, boolean blur) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(unit);
                    _data.writeInt(blur ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSettingsUnitBlur, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
