package core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The measurement service's bundle callback (IBundleReceiver).
 */
public interface BundleReceiver extends IInterface {
    void receiveBundle(Bundle bundle) throws RemoteException;
}
