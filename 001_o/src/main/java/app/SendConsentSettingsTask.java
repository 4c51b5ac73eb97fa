/*
 * Runnable that sends consent settings to the client's current remote service and marks the client
 * active when the call succeeds.
 */
package app;

import android.os.RemoteException;

final class SendConsentSettingsTask implements Runnable {
    private final ServiceClient client;
    private final RequestContext settings;


    SendConsentSettingsTask(ServiceClient client, RequestContext settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RemoteService service = this.client.service;
        // The service is read once into a local, so a null here means no connection and the
        // settings are dropped after logging.
        if (service == null) {
            this.client.getHost().errorLog().log("Failed to send consent settings to service");
            return;
        }
        try {
            service.sendConsentSettings(this.settings);
            // Skipped when the call throws, so a failed send does not count as activity.
            this.client.markActive();
        } catch (RemoteException e) {
            this.client.getHost().errorLog().logException("Failed to send consent settings to the service", e);
        }
    }
}
