package o;

import app.IntSink;
import internal.PrimitiveBufferBase;

final class IntArrayBuffer extends PrimitiveBufferBase implements IntSink {
    /**
     * Fixed capacity of 128; a 129th put throws ArrayIndexOutOfBoundsException.
     */
    private int[] values = new int[128];

    @Override
    public final void forEachUpTo(Object target, long count) {
        IntSink sink = (IntSink) target;
        // A count above 128 also throws.
        for (int i = 0; ((long) i) < count; i++) {
            sink.accept(this.values[i]);
        }
    }

    IntArrayBuffer(int i) {}

    @Override
    public final void accept(int i) {
        values[index++] = i;
    }
}
