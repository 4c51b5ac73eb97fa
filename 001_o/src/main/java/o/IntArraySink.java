/*
 * Sorting stage for int streams. It collects every incoming value into a GrowableIntArray, then at
 * end sorts the values ascending and sends them downstream inside a fresh begin/end pair. begin
 * must run before accept, because it creates the buffer.
 */
package o;

import java.util.Arrays;

final class IntArraySink extends AllowSourceAlias
{
    private GrowableIntArray buffer;

    IntArraySink(ChainLink downstream) {
        super(downstream);
    }

    @Override
    public final void begin(long size) {
        // 2147483639 equals Integer.MAX_VALUE - 8; sizes at or above it are rejected before any
        // allocation.
        if (size >= 2147483639) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }

        GrowableIntArray newValue;
        // A size of zero or below, such as -1 for an unknown size, starts a default-capacity
        // buffer instead of a presized one.
        if (size <= 0) {
            newValue = new GrowableIntArray();
        } else {
            newValue = new GrowableIntArray((int) size);
        }
        this.buffer = newValue;
    }

    // Sorts the collected values and pushes them to the downstream sink.
    @Override
    public final void end() {
        int[] array = (int[]) this.buffer.asPrimitiveArray();
        Arrays.sort(array);
        downstream.begin(array.length);
        boolean bool = flagged;
        int i = 0;
        // When flagged is set, downstream.markFlag is checked before each value and the loop stops
        // once it returns true. downstream.end still runs after the break.
        if (bool) {
            int length = array.length;
            for (; i < length; i++) {
                int current = array[i];

                if (downstream.markFlag()) {
                    break;
                }
                downstream.accept(current);
            }
        } else {
            int length = array.length;
            for (; i < length; i++) {
                int value = array[i];
                downstream.accept(value);
            }
        }
        downstream.end();
    }

    @Override
    public final void accept(int value) {
        this.buffer.accept(value);
    }

}
