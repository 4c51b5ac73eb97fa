package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


/**
 * Listener binder the Android-9 settings manager registers with the settings area of ktc_service: the panel light status changed.
 */
public interface IKtcSettingChangeListener extends IInterface
{
    void onLightStatusChange(boolean arg0) throws RemoteException;

    public static abstract class Stub extends Binder
            implements IKtcSettingChangeListener
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcSettingChangeListener";
        static final int TRANSACTION_onLightStatusChange_0 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcSettingChangeListener asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcSettingChangeListener))) {
                return (IKtcSettingChangeListener)iin;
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
                case TRANSACTION_onLightStatusChange_0:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.onLightStatusChange(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcSettingChangeListener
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
            public void onLightStatusChange(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onLightStatusChange_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
