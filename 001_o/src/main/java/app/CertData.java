package app;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A signing certificate held by Play services ("com.google.android.gms.common.internal.ICertData"):
 * its bytes, wrapped, and its hash code.
 */
public interface CertData extends IInterface {
    ObjectWrapper getWrappedBytes() throws RemoteException;

    int getHashCode() throws RemoteException;
}
