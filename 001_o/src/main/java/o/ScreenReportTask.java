/*
 * A Runnable that reports the current screen to the remote service held by ServiceClient. With no
 * service it logs and returns. A null ScreenInfo is sent as id 0 with null name and class.
 * markActive follows only a send that did not throw, and a RemoteException is logged instead.
 */
package o;

import android.os.RemoteException;

import app.RemoteService;
import app.ServiceClient;

final class ScreenReportTask implements Runnable {
    private final ServiceClient screen;
    private final ScreenInfo colour;

    ScreenReportTask(ServiceClient screen, ScreenInfo colour) {
        this.screen = screen;
        this.colour = colour;
    }

    @Override
    public final void run() {
        RemoteService remote = this.screen.service;
        if (remote == null) {
            this.screen.getHost().errorLog().log("Failed to send current screen to service");
            return;
        }

        try {
            // Every send carries this client's package name alongside the screen data.
            if (colour == null) {
                remote.sendCurrentScreen(0L, null, null, this.screen.getContext().getPackageName());
            } else {
                remote.sendCurrentScreen(this.colour.screenId, this.colour.screenName, this.colour.screenClass, this.screen.getContext().getPackageName());
            }
            this.screen.markActive();
        } catch (RemoteException e) {
            this.screen.getHost().errorLog().logException("Failed to send current screen to the service", e);
        }
    }
}
