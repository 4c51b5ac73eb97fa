package o;

import java.util.Arrays;

/**
 * Buffers every double of a stage, then passes them on in ascending order at the end (the bundled
 * stream library's double sorting sink, as {@link SortedLongCollector} for longs).
 */
final class SortedDoubleCollector extends AllowSourceAlias {
    private double[] values;
    private int size;

    SortedDoubleCollector(ChainLink chainLink) {
        super(chainLink);
    }

    @Override
    public final void begin(long size) {
        if (size >= 2147483639) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        // An unknown size (negative) or zero starts small and grows.
        this.values = new double[size > 0 ? (int) size : 16];
        this.size = 0;
    }

    @Override
    public final void doFrame(double value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[size++] = value;
    }

    @Override
    public final void end() {
        double[] sorted = Arrays.copyOf(values, size);
        // Arrays.sort puts -0.0 before 0.0 and NaN last.
        Arrays.sort(sorted);
        this.values = null;
        this.downstream.begin(sorted.length);
        for (double value : sorted) {
            // Stops early only when the chain asked for cancellation checks.
            if (this.flagged && this.downstream.markFlag()) {
                break;
            }
            this.downstream.accept(value);
        }
        this.downstream.end();
    }
}
