package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wi-Fi area of the KTC TV service (ktc_service). Its members come in with the manager that
 * calls them.
 */
public interface IKtcWifi extends IInterface
{
    public static abstract class Stub extends Binder
            implements IKtcWifi
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcWifi";
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcWifi asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcWifi))) {
                return (IKtcWifi)iin;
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
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcWifi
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
        }
    }
}
