package o;

import java.util.Comparator;
import java.util.Objects;

final class SliceSpliterator extends isTouchEnable implements getAMSLogLevel {
    SliceSpliterator(getAMSLogLevel source, long j, long j2) {
        // Starts at position 0. The last bound is capped at the smaller of
        // source.IconCompatParcelizer() and j2, so 50 and 100 give 50.
        super(source, j, j2, 0, Math.min(source.IconCompatParcelizer(), j2));
    }

    private SliceSpliterator(getAMSLogLevel source, long j, long j2, long j3, long j4) {
        super(source, j, j2, j3, j4);
    }

    /**
     * Builds a new instance over the given source with the given bounds and position.
     */
    @Override
    protected final getAMSLogLevel read(getAMSLogLevel source, long j, long j2, long j3, long j4) {
        return new SliceSpliterator(source, j, j2, j3, j4);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(removePackagesFromExemptList consumer) {
        Objects.requireNonNull(consumer);
        long j = this.RemoteActionCompatParcelizer;
        long j2 = this.MediaBrowserCompat$CustomActionResultReceiver;
        // Nothing is passed on for an empty slice (start at or past end), or once the position has
        // reached the end.
        if (j < j2) {
            long j3 = this.RemoteActionCompatParcelizer;
            long j4 = this.write;
            if (j4 < j2) {
                // Elements go one at a time unless the source sits wholly inside the slice.
                // Otherwise the whole source is handed to the consumer in one bulk call.
                if (j4 < j3 || j4 + this.read.IconCompatParcelizer() > this.IconCompatParcelizer) {
                    // skip elements before the slice start, then pass on the rest of the slice
                    while (this.RemoteActionCompatParcelizer > this.write) {
                        // Elements before the slice start are pulled with a different consumer,
                        // not the caller's, and still advance the position.
                        this.read.read(onCall.MediaBrowserCompat$SearchResultReceiver);
                        this.write++;
                    }
                    while (true) {
                        long j5 = this.write;
                        if (j5 < this.MediaBrowserCompat$CustomActionResultReceiver) {
                            this.read.read(consumer);
                            this.write++;
                        } else {
                            return;
                        }
                    }
                } else {
                    this.read.MediaBrowserCompat$CustomActionResultReceiver(consumer);
                    // Moving the position to the end makes a later call pass nothing.
                    this.write = this.MediaBrowserCompat$CustomActionResultReceiver;
                }
            }
        }
    }

    @Override
    public final Comparator read() {
        // Always throws; no comparator is ever returned.
        throw new IllegalStateException();
    }

    @Override
    public final boolean read(removePackagesFromExemptList consumer) {
        Objects.requireNonNull(consumer);
        if (this.RemoteActionCompatParcelizer >= this.MediaBrowserCompat$CustomActionResultReceiver) {
            return false;
        }
        long j2;
        while (true) {
            long j = this.RemoteActionCompatParcelizer;
            j2 = this.write;
            // Leading elements before the slice start are skipped first, so the first element
            // delivered is the one at the start.
            if (j <= j2) {
                break;
            }
            this.read.read(OpenSDK$3.MediaDescriptionCompat);
            this.write++;
        }
        if (j2 >= this.MediaBrowserCompat$CustomActionResultReceiver) {
            return false;
        }
        // The position counts the element before the source is asked for it.
        this.write = j2 + 1;
        return this.read.read(consumer);
    }

    @Override
    public final long write() {
        // Returns -1 unless bit 64 of RemoteActionCompatParcelizer() is set.
        return (RemoteActionCompatParcelizer() & 64) == 0 ? -1 : IconCompatParcelizer();
    }

    @Override
    public final boolean RemoteActionCompatParcelizer(int i) {
        // True only when every bit of i is set. For example, i = 0x41 needs both 0x40 and 0x01.
        return (RemoteActionCompatParcelizer() & i) == i;
    }
}
