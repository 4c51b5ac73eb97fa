/*
 * Client-side Binder proxy for the ICertData interface, named by the descriptor passed to the
 * superclass. Each method sends a numbered transaction through the inherited transact helper,
 * reads the reply parcel and recycles it.
 */
package app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends o.setAcceptAllCertificates implements CertData {
  CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override // app.CertData
  public final ObjectWrapper getWrappedBytes() throws RemoteException {
      // Transaction 1 replies with a strong binder, which is turned into an ObjectWrapper before
      // the reply parcel is recycled.
      Parcel parcel = transact(1, newParcel());
      ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
  }

  @Override // app.CertData
  public final int getHashCode() throws RemoteException {
      // Transaction 2 replies with a single int.
      Parcel parcel = transact(2, newParcel());
      int i = parcel.readInt();
      parcel.recycle();
      return i;
  }
}
