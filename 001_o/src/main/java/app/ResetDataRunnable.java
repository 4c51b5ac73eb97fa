/*
 * Asks the connected RemoteService to reset data for the given RequestContext. With no connection
 * it only logs an error. Otherwise a RemoteException is logged, and markActive runs after the
 * attempt whether or not the call succeeded.
 */
package app;

import android.os.RemoteException;

final class ResetDataRunnable implements Runnable {

    private final RequestContext appInfo;
    private final ServiceClient client;

    ResetDataRunnable(ServiceClient client, RequestContext appInfo) {
        this.client = client;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        RemoteService service = client.service;
        if (service == null) {
            client.getHost().errorLog().log("Failed to reset data on the service: not connected to service");
        } else {
            try {
                service.resetData(appInfo);
            } catch (RemoteException remoteException) {
                client.getHost().errorLog().logException("Failed to reset data on the service: remote exception", remoteException);
            }

            client.markActive();
        }
    }
}
