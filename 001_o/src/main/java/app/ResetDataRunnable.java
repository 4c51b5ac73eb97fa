package app;

import android.os.RemoteException;

final class ResetDataRunnable implements Runnable {

    private final AppInfo appInfo;
    private final ServiceClient client;

    ResetDataRunnable(ServiceClient client, AppInfo appInfo) {
        this.client = client;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        RemoteService service = client.service;
        if (service == null) {
            client.getRuntime().getLogger().logError("Failed to reset data on the service: not connected to service");
        } else {
            try {
                service.resetData(appInfo);
            } catch (RemoteException remoteException) {
                client.getRuntime().getLogger().logException("Failed to reset data on the service: remote exception", remoteException);
            }

            client.onServiceCallFinished();
        }
    }
}
