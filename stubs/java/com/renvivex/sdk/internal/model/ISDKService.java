// Stand-in for the board vendor's OpenSDK (not served by any registry): the SDK service binder
// ("opensdk") that takes commands as JSON of an SDKRequest and answers JSON of an SDKResponse.
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISDKService extends IInterface {

    /**
     * Issues the token that the other calls carry. key may be null.
     */
    String getToken(String packageName, String key) throws RemoteException;

    String sendMessage(String token, String requestJson) throws RemoteException;

    void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException;

    void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException;

    void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ISDKService {
        private static final String DESCRIPTOR = "com.renvivex.sdk.internal.model.ISDKService";
        static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_postMessage = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISDKService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISDKService ? (ISDKService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < TRANSACTION_getToken || code > TRANSACTION_unregisterCallback) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String first = data.readString();
            String second = data.readString();
            String result = null;
            switch (code) {
                case TRANSACTION_getToken:
                    result = getToken(first, second);
                    break;
                case TRANSACTION_sendMessage:
                    result = sendMessage(first, second);
                    break;
                case TRANSACTION_postMessage:
                    postMessage(first, second, LibMcuCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_registerCallback:
                    registerCallback(first, second, LibMcuCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    unregisterCallback(first, second, LibMcuCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            reply.writeNoException();
            if (code <= TRANSACTION_sendMessage) {
                reply.writeString(result);
            }
            return true;
        }

        private static class Proxy implements ISDKService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private String call(int code, String first, String second, LibMcuCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(first);
                    data.writeString(second);
                    if (code > TRANSACTION_sendMessage) {
                        data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return code <= TRANSACTION_sendMessage ? reply.readString() : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getToken(String packageName, String key) throws RemoteException {
                return call(TRANSACTION_getToken, packageName, key, null);
            }

            @Override
            public String sendMessage(String token, String requestJson) throws RemoteException {
                return call(TRANSACTION_sendMessage, token, requestJson, null);
            }

            @Override
            public void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException {
                call(TRANSACTION_postMessage, token, requestJson, callback);
            }

            @Override
            public void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException {
                call(TRANSACTION_registerCallback, token, eventTypeJson, callback);
            }

            @Override
            public void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException {
                call(TRANSACTION_unregisterCallback, token, eventTypeJson, callback);
            }
        }
    }
}
