package o;

import android.os.RemoteException;
import android.util.Log;

/**
 * A connection to a remote service: calls made through it ({@link RemoteTask}, {@link RemoteCall})
 * run against the bound service and log a failed call instead of throwing.
 */
final class HostAuth {
    Service service;

    HostAuth(Service service) {
        this.service = service;
    }

    /** The remote service's calls (see {@link DelayedOperation}, {@link deleteLDAPAccount}). */
    interface Service {
        void submit(long value) throws RemoteException;

        void setEnabled(Boolean enabled, Callback callback) throws RemoteException;

        void resetEnabled(Callback callback) throws RemoteException;
    }

    /** Told the answer of a remote call. */
    interface Callback {
        void onResult(boolean success);
    }

    /** A call to the remote service; run() makes it. */
    abstract class RemoteTask implements Runnable {
        abstract void execute() throws RemoteException;

        @Override
        public void run() {
            if (service == null) {
                Log.w("HostAuth", "service not connected");
                return;
            }
            try {
                execute();
            } catch (RemoteException e) {
                Log.w("HostAuth", "remote call failed", e);
            }
        }
    }

    /** A call to the remote service whose answer goes to a callback. */
    abstract class RemoteCall extends RemoteTask {
        Callback callback;
    }
}
