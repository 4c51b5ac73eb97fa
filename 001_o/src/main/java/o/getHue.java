package o;

import java.util.Deque;

final class getHue extends getColorTemp {
    getHue(hasWifiModule module) {
        super(module);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(removePackagesFromExemptList action) {
        // Once write is cleared the source is used up, and later calls do nothing.
        if (this.write == null) {
            return;
        }
        if (this.IconCompatParcelizer == null) {
            getAMSLogLevel level = this.MediaBrowserCompat$CustomActionResultReceiver;
            if (level != null) {
                level.MediaBrowserCompat$CustomActionResultReceiver(action);
                return;
            }
            Deque deque = MediaBrowserCompat$MediaItem();
            while (true) {
                hasWifiModule next = getColorTemp.write(deque);
                if (next == null) {
                    break;
                }
                next.write(action);
            }
        } else {
            // The loop body is empty: each read call handles one element and returns false at the
            // end.
            while (read(action)) {
            }
            return;
        }
        // Clearing write marks this source as used up after all elements were handed over.
        this.write = null;
    }

    @Override
    public final boolean read(removePackagesFromExemptList action) {
        if (!MediaDescriptionCompat()) {
            return false;
        }
        boolean read = this.IconCompatParcelizer.read(action);
        if (read) {
            return read;
        }
        // With MediaBrowserCompat$CustomActionResultReceiver set, there is no next module to
        // switch to, so the source ends here.
        if (this.MediaBrowserCompat$CustomActionResultReceiver != null) {
            this.write = null;
            return read;
        }
        hasWifiModule next = getColorTemp.write(this.read);
        if (next == null) {
            this.write = null;
            return read;
        }
        // Switches to the next module's source and tries it once.
        this.IconCompatParcelizer = next.MediaDescriptionCompat();
        return this.IconCompatParcelizer.read(action);
    }
}
