package o;

import android.os.Bundle;
import android.os.RemoteException;
import app.RemoteService;
import app.RequestContext;
import app.ServiceClient;

final class getAppBlockDownloadNamespaces implements Runnable {
    private final ServiceClient screen;
    private final Bundle bundle;
    private final RequestContext offset;

    getAppBlockDownloadNamespaces(ServiceClient screen, Bundle bundle, RequestContext offset) {
        this.screen = screen;
        this.bundle = bundle;
        this.offset = offset;
    }

    /**
     * When screen.service is null, the bundle is dropped and only a message is
     * logged. A RemoteException from the call is logged and not rethrown.
     */
    @Override
    public final void run() {
        RemoteService items = screen.service;
        if (items == null) {
            screen.getHost().errorLog().log("Failed to send default event parameters to service");
            return;
        }
        try {
            items.setDefaultEventParameters(bundle, offset);
        } catch (RemoteException e) {
            screen.getHost().errorLog().logException("Failed to send default event parameters to service", e);
        }
    }
}
