package o;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The measurement service the front end forwards to (the service runs in Play services): the
 * activity lifecycle and the current screen, each with the time the app saw it.
 */
public interface MeasurementService {
    void onActivityCreated(Wrapper activity, Bundle savedState, long timestamp) throws RemoteException;

    void onActivityStarted(Wrapper activity, long timestamp) throws RemoteException;

    void onActivityResumed(Wrapper activity, long timestamp) throws RemoteException;

    void onActivityPaused(Wrapper activity, long timestamp) throws RemoteException;

    void onActivityStopped(Wrapper activity, long timestamp) throws RemoteException;

    void onActivitySaveInstanceState(Wrapper activity, ResponseReceiver receiver, long timestamp) throws RemoteException;

    void onActivityDestroyed(Wrapper activity, long timestamp) throws RemoteException;

    void reportActivity(Wrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;
}
