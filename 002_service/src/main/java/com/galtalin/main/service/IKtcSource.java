package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Input source area of the KTC TV service (ktc_service), Android-9 API: current, boot and last source, source names, locks and priorities, auto jump, HDMI out and EDID, CEC, no-signal shutdown, OPS, shutdown and reboot. Hand-written binder code in the style of IKtcService.
 */
public interface IKtcSource extends IInterface
{
    int getBoardVerVaule() throws RemoteException;
    String getBootSource() throws RemoteException;
    String getCurrentSource() throws RemoteException;
    int getEDIDVersion() throws RemoteException;
    boolean getHDMICEC() throws RemoteException;
    int getHDMIOUTVersion() throws RemoteException;
    int getHdmiLogicalAddress(int arg0) throws RemoteException;
    boolean getHdmiTcFlag() throws RemoteException;
    int getHdmioutFirmwareVersion() throws RemoteException;
    String getLastSource() throws RemoteException;
    int getShutdownTimeForNosignal() throws RemoteException;
    boolean getSourceAutoJump() throws RemoteException;
    Map<String,String> getSourceLock() throws RemoteException;
    boolean getSourceLockBySource(String arg0) throws RemoteException;
    Map<String,String> getSourceName() throws RemoteException;
    String getSourceNameBySource(String arg0) throws RemoteException;
    Map<String,String> getSourcePriority() throws RemoteException;
    boolean getSourceUITranslucent() throws RemoteException;
    boolean isExistHDMIOUTInterface() throws RemoteException;
    boolean isSignalStable(String arg0) throws RemoteException;
    boolean reboot() throws RemoteException;
    boolean setBootSource(String arg0) throws RemoteException;
    boolean setEDIDVersion(int arg0) throws RemoteException;
    boolean setHDMICEC(boolean arg0) throws RemoteException;
    boolean setHDMIOUTVersion(int arg0) throws RemoteException;
    void setHdmiLogicalAddress(int arg0, int arg1) throws RemoteException;
    boolean setHdmiOutUpgrade() throws RemoteException;
    boolean setOPSState(boolean arg0) throws RemoteException;
    boolean setShutdownTimeForNosignal(int arg0) throws RemoteException;
    boolean setSource(String arg0) throws RemoteException;
    boolean setSourceAutoJump(boolean arg0) throws RemoteException;
    boolean setSourceEnable(boolean arg0) throws RemoteException;
    boolean setSourceLock(Map<String,String> arg0) throws RemoteException;
    boolean setSourceLockBySource(String arg0, boolean arg1) throws RemoteException;
    boolean setSourceName(String arg0, String arg1) throws RemoteException;
    boolean setSourcePriority(Map<String,String> arg0) throws RemoteException;
    void setSourceUITranslucent(boolean arg0) throws RemoteException;
    boolean shutdown() throws RemoteException;
    boolean vgaAutoAdjust() throws RemoteException;

    public static abstract class Stub extends Binder
            implements IKtcSource
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcSource";
        static final int TRANSACTION_getBoardVerVaule_0 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getBootSource_1 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getCurrentSource_2 = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getEDIDVersion_3 = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getHDMICEC_4 = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getHDMIOUTVersion_5 = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getHdmiLogicalAddress_6 = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getHdmiTcFlag_7 = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getHdmioutFirmwareVersion_8 = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getLastSource_9 = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getShutdownTimeForNosignal_10 = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getSourceAutoJump_11 = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getSourceLock_12 = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getSourceLockBySource_13 = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getSourceName_14 = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getSourceNameBySource_15 = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getSourcePriority_16 = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getSourceUITranslucent_17 = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_isExistHDMIOUTInterface_18 = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_isSignalStable_19 = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_reboot_20 = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_setBootSource_21 = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_setEDIDVersion_22 = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_setHDMICEC_23 = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_setHDMIOUTVersion_24 = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_setHdmiLogicalAddress_25 = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_setHdmiOutUpgrade_26 = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_setOPSState_27 = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_setShutdownTimeForNosignal_28 = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setSource_29 = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_setSourceAutoJump_30 = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_setSourceEnable_31 = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_setSourceLock_32 = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_setSourceLockBySource_33 = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_setSourceName_34 = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_setSourcePriority_35 = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_setSourceUITranslucent_36 = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_shutdown_37 = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_vgaAutoAdjust_38 = (IBinder.FIRST_CALL_TRANSACTION + 38);
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcSource asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcSource))) {
                return (IKtcSource)iin;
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
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getBoardVerVaule_0:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBoardVerVaule();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBootSource_1:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getBootSource();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCurrentSource_2:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCurrentSource();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getEDIDVersion_3:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getEDIDVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getHDMICEC_4:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getHDMICEC();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getHDMIOUTVersion_5:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHDMIOUTVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getHdmiLogicalAddress_6:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getHdmiLogicalAddress(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getHdmiTcFlag_7:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getHdmiTcFlag();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getHdmioutFirmwareVersion_8:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHdmioutFirmwareVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLastSource_9:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getLastSource();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getShutdownTimeForNosignal_10:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getShutdownTimeForNosignal();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSourceAutoJump_11:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getSourceAutoJump();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSourceLock_12:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getSourceLock();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getSourceLockBySource_13:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.getSourceLockBySource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSourceName_14:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getSourceName();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getSourceNameBySource_15:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _result = this.getSourceNameBySource(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSourcePriority_16:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getSourcePriority();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getSourceUITranslucent_17:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getSourceUITranslucent();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isExistHDMIOUTInterface_18:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isExistHDMIOUTInterface();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSignalStable_19:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.isSignalStable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_reboot_20:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.reboot();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBootSource_21:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setBootSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setEDIDVersion_22:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setEDIDVersion(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHDMICEC_23:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setHDMICEC(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHDMIOUTVersion_24:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setHDMIOUTVersion(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHdmiLogicalAddress_25:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.setHdmiLogicalAddress(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setHdmiOutUpgrade_26:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.setHdmiOutUpgrade();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setOPSState_27:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setOPSState(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setShutdownTimeForNosignal_28:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setShutdownTimeForNosignal(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSource_29:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourceAutoJump_30:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setSourceAutoJump(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourceEnable_31:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setSourceEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourceLock_32:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _arg0 = (Map<String,String>) data.readHashMap(getClass().getClassLoader());
                    boolean _result = this.setSourceLock(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourceLockBySource_33:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _arg1 = (data.readInt() != 0);
                    boolean _result = this.setSourceLockBySource(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourceName_34:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    boolean _result = this.setSourceName(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourcePriority_35:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _arg0 = (Map<String,String>) data.readHashMap(getClass().getClassLoader());
                    boolean _result = this.setSourcePriority(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSourceUITranslucent_36:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setSourceUITranslucent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_shutdown_37:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.shutdown();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_vgaAutoAdjust_38:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.vgaAutoAdjust();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcSource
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
            public int getBoardVerVaule() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBoardVerVaule_0, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getBootSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBootSource_1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getCurrentSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentSource_2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getEDIDVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEDIDVersion_3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getHDMICEC() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHDMICEC_4, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getHDMIOUTVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHDMIOUTVersion_5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getHdmiLogicalAddress(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_getHdmiLogicalAddress_6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getHdmiTcFlag() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmiTcFlag_7, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getHdmioutFirmwareVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmioutFirmwareVersion_8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getLastSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLastSource_9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getShutdownTimeForNosignal() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getShutdownTimeForNosignal_10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getSourceAutoJump() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourceAutoJump_11, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,String> getSourceLock() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourceLock_12, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,String>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getSourceLockBySource(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_getSourceLockBySource_13, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,String> getSourceName() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourceName_14, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,String>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getSourceNameBySource(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_getSourceNameBySource_15, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,String> getSourcePriority() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourcePriority_16, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,String>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getSourceUITranslucent() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourceUITranslucent_17, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isExistHDMIOUTInterface() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isExistHDMIOUTInterface_18, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isSignalStable(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_isSignalStable_19, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean reboot() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reboot_20, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setBootSource(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setBootSource_21, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setEDIDVersion(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setEDIDVersion_22, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHDMICEC(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setHDMICEC_23, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHDMIOUTVersion(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setHDMIOUTVersion_24, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setHdmiLogicalAddress(int arg0, int arg1) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    _data.writeInt(arg1);
                    mRemote.transact(Stub.TRANSACTION_setHdmiLogicalAddress_25, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdmiOutUpgrade() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setHdmiOutUpgrade_26, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setOPSState(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setOPSState_27, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setShutdownTimeForNosignal(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setShutdownTimeForNosignal_28, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSource(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setSource_29, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSourceAutoJump(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSourceAutoJump_30, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSourceEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSourceEnable_31, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSourceLock(Map<String,String> arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(arg0);
                    mRemote.transact(Stub.TRANSACTION_setSourceLock_32, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSourceLockBySource(String arg0, boolean arg1) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    _data.writeInt(arg1 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSourceLockBySource_33, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSourceName(String arg0, String arg1) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    _data.writeString(arg1);
                    mRemote.transact(Stub.TRANSACTION_setSourceName_34, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSourcePriority(Map<String,String> arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(arg0);
                    mRemote.transact(Stub.TRANSACTION_setSourcePriority_35, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setSourceUITranslucent(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSourceUITranslucent_36, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean shutdown() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_shutdown_37, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean vgaAutoAdjust() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_vgaAutoAdjust_38, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
