/*
 * Binder contract for a single callback that carries a boolean setting flag, in the standard AIDL
 * shape: Stub receives calls in the implementing process and Proxy sends them across a binder.
 * Both sides must agree on the descriptor string, on transaction code 1 and on encoding the
 * boolean as an int (1 or 0). asInterface chooses between a local object and a Proxy, so callers
 * in the same process skip parceling entirely.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnterpriseCertEnrollPolicy extends IInterface {
    void onSettingChanged(boolean enabled) throws RemoteException;

    public static abstract class Stub extends Binder implements EnterpriseCertEnrollPolicy {
        public Stub() {
            attachInterface(this, "com.open.sdk.service.IOpenSdkSettingChangeListener");
        }

        /**
         * Returns null for a null binder; if the binder is local and its interface implements this
         * type it is returned directly, otherwise it is wrapped in a Proxy.
         */
        public static EnterpriseCertEnrollPolicy asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface("com.open.sdk.service.IOpenSdkSettingChangeListener");
            if (queryLocalInterface != null && (queryLocalInterface instanceof EnterpriseCertEnrollPolicy)) {
                return (EnterpriseCertEnrollPolicy) queryLocalInterface;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Rejects a parcel whose interface token does not match, so a call meant for
                // another interface is not misread as this one.
                data.enforceInterface("com.open.sdk.service.IOpenSdkSettingChangeListener");
                // Any non-zero int reads as true, which matches the proxy's 1/0 encoding.
                onSettingChanged(data.readInt() != 0);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) { // INTERFACE_TRANSACTION
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.open.sdk.service.IOpenSdkSettingChangeListener");
                return true;
            }
        }

        static final class Proxy implements EnterpriseCertEnrollPolicy {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // o.EnterpriseCertEnrollPolicy
            public final void onSettingChanged(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.open.sdk.service.IOpenSdkSettingChangeListener");
                    _data.writeInt(enabled ? 1 : 0);
                    // Flags 0 makes this a blocking call; readException then rethrows any
                    // exception the remote side wrote into the reply.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
