package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Factory-test area of the KTC TV service (ktc_service), Android-9 API: light sensors, EEPROM,
 * ports, drivers and source switch tests. Hand-written binder code in the style of IKtcService.
 */
public interface IKtcEbSw extends IInterface
{
    int app_getTempSensorValue() throws RemoteException;
    boolean checkPidVid(int pid, int vid) throws RemoteException;
    boolean getI2cList() throws RemoteException;
    int getK8aBoardVerison() throws RemoteException;
    String getSkgVersion() throws RemoteException;
    boolean getUsbList() throws RemoteException;
    boolean installDriver(int type) throws RemoteException;
    String lyd_eeprom_if(String cmd, int addr, String value) throws RemoteException;
    boolean lyd_lightsensor1_z1_exist() throws RemoteException;
    int lyd_lightsensor1_z1_value() throws RemoteException;
    boolean lyd_lightsensor1_z4_exist() throws RemoteException;
    int lyd_lightsensor1_z4_value() throws RemoteException;
    boolean lyd_lightsensor2_z1_exist() throws RemoteException;
    int lyd_lightsensor2_z1_value() throws RemoteException;
    boolean lyd_lightsensor2_z4_exist() throws RemoteException;
    int lyd_lightsensor2_z4_value() throws RemoteException;
    boolean modifiedApRegion(String region) throws RemoteException;
    int portIdentify(int port, String name) throws RemoteException;
    int ports_ctrl_set(int port, int value) throws RemoteException;
    int ports_ctrl_start(int port) throws RemoteException;
    int ports_ctrl_stop() throws RemoteException;
    boolean removeDriver(int type) throws RemoteException;
    boolean testSourceSwDpHdmi(int mode, String source) throws RemoteException;
    boolean testSource_sw_test() throws RemoteException;
    public static abstract class Stub extends Binder
            implements IKtcEbSw
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcEbSw";
        static final int TRANSACTION_app_getTempSensorValue = 1;
        static final int TRANSACTION_checkPidVid = 2;
        static final int TRANSACTION_getI2cList = 3;
        static final int TRANSACTION_getK8aBoardVerison = 4;
        static final int TRANSACTION_getSkgVersion = 5;
        static final int TRANSACTION_getUsbList = 6;
        static final int TRANSACTION_installDriver = 7;
        static final int TRANSACTION_lyd_eeprom_if = 8;
        static final int TRANSACTION_lyd_lightsensor1_z1_exist = 9;
        static final int TRANSACTION_lyd_lightsensor1_z1_value = 10;
        static final int TRANSACTION_lyd_lightsensor1_z4_exist = 11;
        static final int TRANSACTION_lyd_lightsensor1_z4_value = 12;
        static final int TRANSACTION_lyd_lightsensor2_z1_exist = 13;
        static final int TRANSACTION_lyd_lightsensor2_z1_value = 14;
        static final int TRANSACTION_lyd_lightsensor2_z4_exist = 15;
        static final int TRANSACTION_lyd_lightsensor2_z4_value = 16;
        static final int TRANSACTION_modifiedApRegion = 17;
        static final int TRANSACTION_portIdentify = 18;
        static final int TRANSACTION_ports_ctrl_set = 19;
        static final int TRANSACTION_ports_ctrl_start = 20;
        static final int TRANSACTION_ports_ctrl_stop = 21;
        static final int TRANSACTION_removeDriver = 22;
        static final int TRANSACTION_testSourceSwDpHdmi = 23;
        static final int TRANSACTION_testSource_sw_test = 24;
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcEbSw asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcEbSw))) {
                return (IKtcEbSw)iin;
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
                    int _result = app_getTempSensorValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int pid = data.readInt();
                    int vid = data.readInt();
                    boolean _result = checkPidVid(pid, vid);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getI2cList();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getK8aBoardVerison();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getSkgVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getUsbList();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    boolean _result = installDriver(type);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    String cmd = data.readString();
                    int addr = data.readInt();
                    String value = data.readString();
                    String _result = lyd_eeprom_if(cmd, addr, value);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = lyd_lightsensor1_z1_exist();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = lyd_lightsensor1_z1_value();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = lyd_lightsensor1_z4_exist();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = lyd_lightsensor1_z4_value();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = lyd_lightsensor2_z1_exist();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = lyd_lightsensor2_z1_value();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = lyd_lightsensor2_z4_exist();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = lyd_lightsensor2_z4_value();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    String region = data.readString();
                    boolean _result = modifiedApRegion(region);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    int port = data.readInt();
                    String name = data.readString();
                    int _result = portIdentify(port, name);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    int port = data.readInt();
                    int value = data.readInt();
                    int _result = ports_ctrl_set(port, value);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    int port = data.readInt();
                    int _result = ports_ctrl_start(port);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = ports_ctrl_stop();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 22: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    boolean _result = removeDriver(type);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 23: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    String source = data.readString();
                    boolean _result = testSourceSwDpHdmi(mode, source);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 24: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = testSource_sw_test();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcEbSw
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
            public int app_getTempSensorValue() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_app_getTempSensorValue, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean checkPidVid(int pid, int vid) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeInt(vid);
                    mRemote.transact(Stub.TRANSACTION_checkPidVid, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getI2cList() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getI2cList, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getK8aBoardVerison() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getK8aBoardVerison, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getSkgVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSkgVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getUsbList() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsbList, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean installDriver(int type) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_installDriver, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String lyd_eeprom_if(String cmd, int addr, String value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmd);
                    _data.writeInt(addr);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_lyd_eeprom_if, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean lyd_lightsensor1_z1_exist() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor1_z1_exist, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int lyd_lightsensor1_z1_value() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor1_z1_value, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean lyd_lightsensor1_z4_exist() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor1_z4_exist, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int lyd_lightsensor1_z4_value() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor1_z4_value, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean lyd_lightsensor2_z1_exist() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor2_z1_exist, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int lyd_lightsensor2_z1_value() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor2_z1_value, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean lyd_lightsensor2_z4_exist() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor2_z4_exist, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int lyd_lightsensor2_z4_value() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lyd_lightsensor2_z4_value, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean modifiedApRegion(String region) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(region);
                    mRemote.transact(Stub.TRANSACTION_modifiedApRegion, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int portIdentify(int port, String name) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_portIdentify, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int ports_ctrl_set(int port, int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_ports_ctrl_set, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int ports_ctrl_start(int port) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    mRemote.transact(Stub.TRANSACTION_ports_ctrl_start, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int ports_ctrl_stop() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_ports_ctrl_stop, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean removeDriver(int type) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_removeDriver, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean testSourceSwDpHdmi(int mode, String source) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeString(source);
                    mRemote.transact(Stub.TRANSACTION_testSourceSwDpHdmi, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean testSource_sw_test() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_testSource_sw_test, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
