/*
 * Walks a range of elements stored in the chunks of a PrimitiveSpinedBuffer, from position offset
 * in chunk index up to, but not including, lastOffset in chunk fence. The chunk at index is cached
 * in current, and tryAdvance, forEachRemaining and the split methods move index, offset and
 * current together. Element access goes through the subclass hooks and the buffer's arrayLength
 * and arrayForEach, so the int, long and double overloads all reduce to the Object versions.
 */
package o;

import app.ElementSpliterator;
import app.IntSink;
import java.util.Comparator;
import java.util.Objects;

public abstract class AbstractNodeSpliterator implements PrimitiveSpliterator {
    private PrimitiveSpinedBuffer tree;
    private int index;
    /**
     * Index of the last chunk in range, inclusive.
     */
    private int fence;
    private int offset;
    /**
     * Exclusive end position inside chunk fence.
     */
    private int lastOffset;
    /**
     * Chunk at index; when tree.chunks is null it is the buffer's currentChunk instead.
     */
    private Object current;

    public final boolean tryAdvance(Object tConsumer) {
        Objects.requireNonNull(tConsumer);
        // Elements remain while whole chunks lie ahead, or while still in the fence chunk before
        // lastOffset.
        if (index < fence || (index == fence && offset < lastOffset)) {
            acceptElement(current, offset++, tConsumer);
            // End of the current chunk: move on to the next one
            if (offset == tree.arrayLength(current)) {
                offset = 0;
                ++index;
                // With no chunks array only one chunk exists, so current is kept; past fence there
                // is no chunk to load.
                if (tree.chunks != null && index <= fence) {
                    current = tree.chunks[index];
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Comparator getComparator() {
        // No comparator exists for this spliterator, so every call fails.
        throw new IllegalStateException();
    }

    public final void forEachRemaining(Object tConsumer) {
        Objects.requireNonNull(tConsumer);
        int i = index;
        int j = fence;
        // Nothing remains, so the position is left unchanged.
        if (i >= j && (i != j || offset >= lastOffset)) {
            return;
        } else {
            int k;
            int l;
            // l starts at offset for the first chunk and is reset to 0 for each later whole chunk;
            // if the loop never runs, l still holds offset for the fence chunk.
            for (k = index, l = offset; k < fence; l = 0) {
                Object obj = tree.chunks[k];
                tree.arrayForEach(obj, l, tree.arrayLength(obj), tConsumer);
                ++k;
            }

            // current is used when already on the fence chunk, because chunks may be null in the
            // one-chunk case.
            Object tConsumer2 = index == fence ? current : tree.chunks[fence];
            tree.arrayForEach(tConsumer2, l, lastOffset, tConsumer);
            // Parking at the end makes later tryAdvance calls return false and later
            // forEachRemaining calls return at once.
            index = fence;
            offset = lastOffset;
            return;
        }
    }

    @Override
    public final long getExactSizeIfKnown() {
        // characteristics() returns 16464, which has bit 64 set, so this always returns
        // estimateSize().
        return (characteristics() & 64) == 0 ? -1L : estimateSize();
    }

    @Override
    public final boolean hasCharacteristics(int characteristics) {
        return (characteristics() & characteristics) == characteristics;
    }

    /**
     * index2 becomes fence; when tree.chunks is non-null, index must be a valid position in it.
     */
    protected AbstractNodeSpliterator(PrimitiveSpinedBuffer tree, int index, int index2, int offset, int lastOffset) {
        this.tree = tree;
        this.index = index;
        this.fence = index2;
        this.offset = offset;
        this.lastOffset = lastOffset;
        Object[] objs = tree.chunks;
        this.current = objs == null ? tree.currentChunk : objs[index];
    }

    @Override
    public final long estimateSize() {
        long sizeMinusCount;
        if (index == fence) {
            // Same chunk: offset 1 and lastOffset 4 give 3.
            sizeMinusCount = (long) lastOffset - offset;
        } else {
            long[] countFor = tree.priorElementCount;
            // priorElementCount[k] is the count before chunk k. For index 0, offset 2, fence 2,
            // lastOffset 3 and chunkOffsets {0, 4, 8}, this gives 8 + 3 - 0 - 2 = 9.
            sizeMinusCount = countFor[fence] + (long) lastOffset - countFor[index] - offset;
        }

        return sizeMinusCount;
    }

    /**
     * Passes the element at position i of chunk arr to consumer; tryAdvance calls it once per
     * element.
     */
    protected abstract void acceptElement(Object arr, int i, Object consumer);

    protected abstract PrimitiveSpliterator splitArray(Object arr, int i1, int i2);

    protected abstract PrimitiveSpliterator splitChunks(int i1, int i2, int i3, int i4);

    @Override
    public ElementSpliterator trySplit() {
        return trySplitPrimitive();
    }

    /**
     * The typed overloads pass the consumer on as an Object; acceptElement and the buffer's
     * arrayForEach deal with its actual type.
     */
    public final void forEachRemaining(LongAcceptor helper) {
        forEachRemaining((Object) helper);
    }

    public final boolean tryAdvance(DoubleSink manager) {
        return tryAdvance((Object) manager);
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        if (index < fence) {
            // Hand off all whole chunks before the last one
            int arrayOffset = offset;
            // The split-off covers chunks index through fence - 1, starting at offset in the first
            // and ending at the full length of the last, so chunks must be non-null here.
            PrimitiveSpliterator splitOff = splitChunks(index, fence - 1, arrayOffset,
                    tree.arrayLength(tree.chunks[fence - 1])
            );
            // This spliterator keeps only chunk fence, read from its start.
            int nextIndex = index = fence;
            offset = 0;
            current = tree.chunks[nextIndex];
            return splitOff;
        } else if (index == fence) {
            // Split the remaining part of the last chunk in half
            int remaining = lastOffset - offset;
            // For offset 2 and lastOffset 7, remaining is 5 and mid is 2, and this spliterator
            // resumes at 4; with one element left, mid is 0 and no split is made.
            int mid = remaining / 2;
            if (mid == 0) {
                return null;
            } else {
                PrimitiveSpliterator splitOff = splitArray(current, offset, mid);
                offset += mid;
                return splitOff;
            }
        } else {
            return null;
        }
    }

    public final IntSpliterator trySplitInt() {
        // The cast throws ClassCastException if the subclass's split result is not an
        // IntSpliterator.
        return (IntSpliterator) trySplitPrimitive();
    }

    public final LongSpliterator trySplitLong() {
        return (LongSpliterator) trySplitPrimitive();
    }

    public final DoubleSpliterator trySplitDouble() {
        return (DoubleSpliterator) trySplitPrimitive();
    }

    @Override
    public final int characteristics() {
        return 16464;
    }

    public final void forEachRemaining(IntSink thread) {
        forEachRemaining((Object) thread);
    }

    public final void forEachRemaining(DoubleSink manager) {
        forEachRemaining((Object) manager);
    }

    public final boolean tryAdvance(IntSink thread) {
        return tryAdvance((Object) thread);
    }

    public final boolean tryAdvance(LongAcceptor helper) {
        return tryAdvance((Object) helper);
    }
}
