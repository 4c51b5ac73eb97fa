/*
 * Binder interface exposing a service result and a version number.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface EmailService extends IInterface {
    ServiceResult getResult() throws RemoteException;

    int getVersion() throws RemoteException;
}
