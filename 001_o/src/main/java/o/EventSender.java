/*
 * Remote interface whose methods may throw RemoteException: it sends an event made of two strings,
 * a Bundle and a long, and it reports a version.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventSender extends IInterface {
    void sendEvent(String str, String str2, Bundle bundle, long j) throws RemoteException;

    int getVersion() throws RemoteException;
}
