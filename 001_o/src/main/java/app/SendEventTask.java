/*
 * Runnable that delivers one event to the client's remote service, either through the client's own
 * dispatch method or by a direct service call. With useCallback set, the payload goes to
 * dispatchEvent, or null is sent in its place when nullPayload is set. Otherwise a non-empty
 * eventName selects the named-event call, which sends the host's caller tag instead of the extra
 * context.
 */
package app;

import android.os.RemoteException;
import android.text.TextUtils;

final class SendEventTask implements Runnable {
    private final ServiceClient client;
    private final EventPayload payload;

    private final boolean useCallback;
        private final boolean nullPayload;
    private final RequestContext extra;
    private final String eventName;


    SendEventTask(ServiceClient client, boolean useCallback, boolean nullPayload, EventPayload payload, RequestContext extra, String eventName) {
        this.client = client;
        this.useCallback = useCallback;
        this.nullPayload = nullPayload;
        this.payload = payload;
        this.extra = extra;
        this.eventName = eventName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RemoteService service = this.client.service;
        // With no service bound, the event is logged and discarded, and markActive is not reached.
        if (service == null) {
            this.client.getHost().errorLog().log("Discarding data. Failed to send event to service");
            return;
        }
        if (this.useCallback) {
            this.client.dispatchEvent(service, this.nullPayload ? null : this.payload, this.extra);
        } else {
            try {
                // TextUtils.isEmpty is true for both null and "", so either one selects the
                // unnamed sendEvent call.
                if (TextUtils.isEmpty(this.eventName)) {
                    service.sendEvent(this.payload, this.extra);
                } else {
                    service.sendNamedEvent(this.payload, this.eventName, this.client.getHost().callerTag());
                }
            } catch (RemoteException e) {
                this.client.getHost().errorLog().logException("Failed to send event to the service", e);
            }
        }
        // Reached after either branch, including after a RemoteException was caught and logged.
        this.client.markActive();
    }
}
