/*
 * Binder stub that receives a Bundle on the IBundleReceiver interface descriptor, unwraps it for
 * the subclass's receiveBundle and writes an empty success reply.
 */
package core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BinderStubBase implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction code 1 carries a single Bundle
        if (code != 1) {
            // Returning false reports the transaction as not handled here.
            return false;
        }
        receiveBundle(ParcelReader.readTyped(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
    }
}
