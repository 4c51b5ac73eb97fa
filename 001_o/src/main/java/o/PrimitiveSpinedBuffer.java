package o;

import app.AbstractChunkedBuffer;
import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The growable buffer of int, long or double values of the bundled stream library (its
 * {@code SpinedBuffer.OfPrimitive}): values go into {@link #currentChunk}; when it is full a new
 * chunk, twice as large from the third on, is taken from the spine {@link #chunks}, so that
 * nothing is copied while it grows. A subclass names the array kind.
 */
public abstract class PrimitiveSpinedBuffer extends AbstractChunkedBuffer {
    /** The chunk being filled; it is chunks[spineIndex] once the spine exists. */
    public Object currentChunk;
    /** All chunks, or null while there is only the first one. */
    public Object[] chunks;

    protected PrimitiveSpinedBuffer(int initialCapacity) {
        super(initialCapacity);
        this.currentChunk = newArray(1 << log2Capacity);
    }

    protected PrimitiveSpinedBuffer() {
        this.currentChunk = newArray(1 << log2Capacity);
    }

    /** An iterator over the boxed values. */
    public abstract Iterator iterator();

    public abstract Object newArray(int size);

    protected abstract Object[] newArrayArray();

    protected abstract int arrayLength(Object array);

    /** Hands the values from {@code from} to {@code to} (exclusive) of a chunk to the consumer. */
    protected abstract void arrayForEach(Object array, int from, int to, Object consumer);

    public abstract PrimitiveSpliterator primitiveSpliterator();

    protected final long capacity() {
        return spineIndex == 0 ? arrayLength(currentChunk)
                : priorElementCount[spineIndex] + arrayLength(chunks[spineIndex]);
    }

    private void inflateSpine() {
        if (chunks == null) {
            chunks = newArrayArray();
            priorElementCount = new long[8];
            chunks[0] = currentChunk;
        }
    }

    protected final void ensureCapacity(long targetSize) {
        long capacity = capacity();
        if (targetSize > capacity) {
            inflateSpine();
            for (int i = spineIndex + 1; targetSize > capacity; i++) {
                if (i >= chunks.length) {
                    int newSpineSize = chunks.length * 2;
                    chunks = Arrays.copyOf(chunks, newSpineSize);
                    priorElementCount = Arrays.copyOf(priorElementCount, newSpineSize);
                }
                int nextChunkSize = capacityFor(i);
                chunks[i] = newArray(nextChunkSize);
                priorElementCount[i] = priorElementCount[i - 1] + arrayLength(chunks[i - 1]);
                capacity += nextChunkSize;
            }
        }
    }

    /** The chunk that holds the value at {@code index}. */
    public final int chunkFor(long index) {
        if (spineIndex == 0) {
            if (index < elementIndex) {
                return 0;
            }
            throw new IndexOutOfBoundsException(Long.toString(index));
        }
        if (index >= count()) {
            throw new IndexOutOfBoundsException(Long.toString(index));
        }
        for (int j = 0; j <= spineIndex; j++) {
            if (index < priorElementCount[j] + arrayLength(chunks[j])) {
                return j;
            }
        }
        throw new IndexOutOfBoundsException(Long.toString(index));
    }

    /** Copies all values into {@code array}, an array of this buffer's kind, from {@code offset}. */
    public void copyInto(Object array, int offset) {
        long finalOffset = offset + count();
        if (finalOffset > arrayLength(array) || finalOffset < offset) {
            throw new IndexOutOfBoundsException("does not fit");
        }
        if (spineIndex == 0) {
            System.arraycopy(currentChunk, 0, array, offset, elementIndex);
        } else {
            for (int i = 0; i < spineIndex; i++) {
                System.arraycopy(chunks[i], 0, array, offset, arrayLength(chunks[i]));
                offset += arrayLength(chunks[i]);
            }
            if (elementIndex > 0) {
                System.arraycopy(currentChunk, 0, array, offset, elementIndex);
            }
        }
    }

    /** The number of values (the buffer read as a node). */
    public long getSizeLong() {
        return count();
    }

    /** All values in one new array of this buffer's kind. */
    public Object copyToArray() {
        long size = count();
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        Object result = newArray((int) size);
        copyInto(result, 0);
        return result;
    }

    /** Makes room for one more value in {@link #currentChunk} at {@code elementIndex}. */
    protected void prepareForAdd() {
        if (elementIndex == arrayLength(currentChunk)) {
            inflateSpine();
            if (spineIndex + 1 >= chunks.length || chunks[spineIndex + 1] == null) {
                ensureCapacity(capacity() + 1);
            }
            elementIndex = 0;
            ++spineIndex;
            currentChunk = chunks[spineIndex];
        }
    }

    @Override
    public void reset() {
        if (chunks != null) {
            currentChunk = chunks[0];
            chunks = null;
            priorElementCount = null;
        }
        elementIndex = 0;
        spineIndex = 0;
    }

    /** Hands every value, in order, to {@code consumer}, a consumer of this buffer's kind. */
    public void forEachElement(Object consumer) {
        for (int j = 0; j < spineIndex; j++) {
            arrayForEach(chunks[j], 0, arrayLength(chunks[j]), consumer);
        }
        arrayForEach(currentChunk, 0, elementIndex, consumer);
    }

    /** An iterator over the boxed values of {@code spliterator}. */
    protected static Iterator toIterator(ElementSpliterator spliterator) {
        return new Iterator() {
            private boolean ready;
            private Object next;
            private final CompatConsumer take = value -> {
                ready = true;
                next = value;
            };

            @Override
            public boolean hasNext() {
                if (!ready) {
                    spliterator.tryAdvance(take);
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return next;
            }
        };
    }
}
