package o;

import android.os.Bundle;
import android.os.RemoteException;

final class getAppBlockDownloadNamespaces implements Runnable {
    private final addShortcutToHomeScreen screen;
    private final Bundle bundle;
    private final getToastGravityXOffset offset;

    getAppBlockDownloadNamespaces(addShortcutToHomeScreen screen, Bundle bundle, getToastGravityXOffset offset) {
        this.screen = screen;
        this.bundle = bundle;
        this.offset = offset;
    }

    /**
     * When screen.IconCompatParcelizer is null, the bundle is dropped and only a message is
     * logged. A RemoteException from the call is logged and not rethrown.
     */
    @Override
    public final void run() {
        getSettingsEnabledItems items = screen.IconCompatParcelizer;
        if (items == null) {
            screen.PlaybackStateCompat$CustomAction().IconCompatParcelizer().write("Failed to send default event parameters to service");
            return;
        }
        try {
            items.read(bundle, offset);
        } catch (RemoteException e) {
            screen.PlaybackStateCompat$CustomAction().IconCompatParcelizer().read("Failed to send default event parameters to service", e);
        }
    }
}
