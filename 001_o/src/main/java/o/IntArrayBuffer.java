package o;

final class IntArrayBuffer extends AbstractIntBuffer implements IntSink {
    /**
     * Fixed capacity of 128; a 129th put throws ArrayIndexOutOfBoundsException.
     */
    private int[] values = new int[128];

    @Override
    public final void flushTo(Object target, long count) {
        IntSink sink = (IntSink) target;
        // A count above 128 also throws.
        for (int i = 0; ((long) i) < count; i++) {
            sink.put(this.values[i]);
        }
    }

    IntArrayBuffer(int i) {}

    @Override
    public final void put(int i) {
        values[size++] = i;
    }
}
