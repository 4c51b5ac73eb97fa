package o;

import android.os.RemoteException;

/**
 * Reports the current screen to the bound remote service.
 */
final class ScreenReportTask implements Runnable {
    private final RemoteServiceClient screen;
    private final ScreenInfo colour;

    ScreenReportTask(RemoteServiceClient screen, ScreenInfo colour) {
        this.screen = screen;
        this.colour = colour;
    }

    @Override
    public final void run() {
        RemoteService remote = this.screen.service;
        // Without a bound service, the report is logged and dropped.
        if (remote == null) {
            this.screen.getLogger().error().write("Failed to send current screen to service");
            return;
        }

        try {
            // With no ScreenInfo, a 0 id and null fields are sent with only the package name.
            if (colour == null) {
                remote.read(0L, null, null, this.screen.getContext().getPackageName());
            } else {
                remote.read(this.colour.screenId, this.colour.screenName, this.colour.write, this.screen.getContext().getPackageName());
            }
            // Reached only when the remote call did not throw.
            this.screen.onServiceCalled();
        } catch (RemoteException e) {
            this.screen.getLogger().error().read("Failed to send current screen to the service", e);
        }
    }
}
