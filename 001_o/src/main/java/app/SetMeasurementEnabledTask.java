/*
 * Runnable that passes a measurement-enabled value to the client's remote service and marks the
 * client active only when that call returns normally.
 */
package app;

import android.os.RemoteException;

final class SetMeasurementEnabledTask implements Runnable {
    private final ServiceClient client;
    private final RequestContext value;

    SetMeasurementEnabledTask(ServiceClient client, RequestContext value) {
        this.client = client;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RemoteService service = this.client.service;
        // A null service means no connection, so the value is logged as not sent and dropped.
        if (service == null) {
            this.client.getHost().errorLog().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.sendMeasurementEnabled(this.value);
            this.client.markActive();
        } catch (RemoteException e) {
            this.client.getHost().errorLog().logException("Failed to send measurementEnabled to the service", e);
        }
    }
}
