/*
 * Buffers every long it receives, and when end() is called sorts them and pushes them downstream
 * in ascending order between begin and end calls.
 */
package o;

import java.util.Arrays;

final class SortedLongCollector extends AllowSourceAlias {
    private GrowableLongArray buffer;

    SortedLongCollector(ChainLink chainLink) {
        super(chainLink);
    }

    @Override
    public final void begin(long size) {
        if (size >= 2147483639) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        // A positive size preallocates that many slots; zero or a negative size uses the default
        // capacity.
        this.buffer = size > 0 ? new GrowableLongArray((int) size) : new GrowableLongArray();
    }

    @Override
    public final void accept(long value) {
        this.buffer.add(value);
    }

    @Override
    public final void end() {
        long[] values = (long[]) this.buffer.toArray();
        Arrays.sort(values);
        this.downstream.begin(values.length);
        // When flagged, markFlag is checked before each value, so sorted values 1, 2, 3 with
        // markFlag turning true after the first accept deliver only 1; end is still called.
        if (this.flagged) {
            // Stop pushing values once the downstream asks to cancel
            int length = values.length;
            for (int i = 0; i < length; i++) {
                long value = values[i];
                if (this.downstream.markFlag()) {
                    break;
                }
                this.downstream.accept(value);
            }
        } else {
            int length2 = values.length;
            for (int i2 = 0; i2 < length2; i2++) {
                this.downstream.accept(values[i2]);
            }
        }
        this.downstream.end();
    }
}
