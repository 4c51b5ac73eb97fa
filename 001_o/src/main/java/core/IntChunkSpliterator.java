package core;

final class IntChunkSpliterator extends ChunkSpliteratorBase implements IntSpliterator {
    private IntChunkBuffer source;

    @Override
    final PrimitiveSpliterator newSpliterator(int i, int i2, int i3, int i4) {
        // Every split shares this spliterator's source buffer.
        return new IntChunkSpliterator(this.source, i, i2, i3, i4);
    }

    @Override
    final PrimitiveSpliterator arraySpliterator(Object array, int offset, int length) {
        // Converts the length into an end index, e.g. offset 4 and length 3 give 7.
        return ArraySpliterators.ofRange((int[]) array, offset, offset + length);
    }

    IntChunkSpliterator(IntChunkBuffer source, int i, int i2, int i3, int i4) {
        super(source, i, i2, i3, i4);
        this.source = source;
    }

    @Override
    public final void forEachRemaining(ValueConsumer consumer) {
        IntSpliteratorDefaults.forEachRemaining(this, consumer);
    }

    @Override
    public final boolean tryAdvance(ValueConsumer consumer) {
        return IntSpliteratorDefaults.tryAdvance(this, consumer);
    }

    @Override
    final void acceptElement(Object array, int index, Object consumer) {
        ((IntValueConsumer) consumer).accept(((int[]) array)[index]);
    }
}
