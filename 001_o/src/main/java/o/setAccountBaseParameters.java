/*
 * Binder base whose asBinder and onTransact both throw NoSuchMethodError, so a subclass that does
 * not override them fails as soon as either is called.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class setAccountBaseParameters extends Binder implements IInterface {
    @Override // android.os.IInterface
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw new NoSuchMethodError();
    }
}
