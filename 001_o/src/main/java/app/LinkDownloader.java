package app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import o.UrlSizeProbe;

/**
 * Probes the sizes of a page's links (UrlSizeProbe, limit in megabytes) on its own thread, then
 * tells the listener on the main thread that it has finished.
 */
final class LinkDownloader {

    interface Listener {
        void onFinished();
    }

    LinkDownloader(boolean success, int mode, ArrayList<String> links, int maxSizeMb, final Listener listener) {
        // UrlSizeProbe needs at least one entry; with none there is nothing to probe.
        if (links == null || links.isEmpty()) {
            post(listener);
            return;
        }
        new UrlSizeProbe(success, mode, links, maxSizeMb, (flag, group, found, lastUrl) -> post(listener));
    }

    private static void post(final Listener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onFinished);
    }
}
