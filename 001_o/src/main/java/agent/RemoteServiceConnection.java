package agent;

import android.os.RemoteException;
import android.util.Log;

/** A connection to a remote service: a {@link RemoteCall} runs against the bound service. */
final class RemoteServiceConnection {
    Service service;

    RemoteServiceConnection(Service service) {
        this.service = service;
    }

    /** The remote service's call that {@link LongArgumentCall} makes. */
    interface Service {
        void submit(long id) throws RemoteException;
    }

    /** A call to the remote service; run() makes it and logs a failure. */
    abstract class RemoteCall implements Runnable {
        abstract void execute() throws RemoteException;

        @Override
        public void run() {
            if (service == null) {
                Log.w("RemoteService", "service not connected");
                return;
            }
            try {
                execute();
            } catch (RemoteException e) {
                Log.w("RemoteService", "remote call failed", e);
            }
        }
    }
}
