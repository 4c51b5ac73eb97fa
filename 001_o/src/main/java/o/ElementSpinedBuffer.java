package o;

import app.AbstractChunkedBuffer;
import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Arrays;
import java.util.Objects;

/**
 * The growable buffer of elements of the bundled stream library (its {@code SpinedBuffer}): the
 * object kind of {@link PrimitiveSpinedBuffer}. Elements go into {@link #currentChunk}; when it is
 * full the next chunk of the spine {@link #chunks} takes over, so nothing is copied as it grows.
 */
public class ElementSpinedBuffer extends AbstractChunkedBuffer {
    protected Object[] currentChunk;
    /** All chunks, or null while there is only the first one. */
    protected Object[][] chunks;

    public ElementSpinedBuffer() {
        this.currentChunk = new Object[1 << log2Capacity];
    }

    protected final long capacity() {
        return spineIndex == 0 ? currentChunk.length
                : priorElementCount[spineIndex] + chunks[spineIndex].length;
    }

    private void inflateSpine() {
        if (chunks == null) {
            chunks = new Object[8][];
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
                chunks[i] = new Object[nextChunkSize];
                priorElementCount[i] = priorElementCount[i - 1] + chunks[i - 1].length;
                capacity += nextChunkSize;
            }
        }
    }

    public void accept(Object element) {
        if (elementIndex == currentChunk.length) {
            inflateSpine();
            if (spineIndex + 1 >= chunks.length || chunks[spineIndex + 1] == null) {
                ensureCapacity(capacity() + 1);
            }
            elementIndex = 0;
            ++spineIndex;
            currentChunk = chunks[spineIndex];
        }
        currentChunk[elementIndex++] = element;
    }

    @Override
    public void reset() {
        if (chunks != null) {
            currentChunk = chunks[0];
            Arrays.fill(currentChunk, null);
            chunks = null;
            priorElementCount = null;
        } else {
            Arrays.fill(currentChunk, 0, elementIndex, null);
        }
        elementIndex = 0;
        spineIndex = 0;
    }

    public long getSizeLong() {
        return count();
    }

    public void copyInto(Object[] array, int offset) {
        long finalOffset = offset + count();
        if (finalOffset > array.length || finalOffset < offset) {
            throw new IndexOutOfBoundsException("does not fit");
        }
        if (spineIndex == 0) {
            System.arraycopy(currentChunk, 0, array, offset, elementIndex);
        } else {
            for (int i = 0; i < spineIndex; i++) {
                System.arraycopy(chunks[i], 0, array, offset, chunks[i].length);
                offset += chunks[i].length;
            }
            if (elementIndex > 0) {
                System.arraycopy(currentChunk, 0, array, offset, elementIndex);
            }
        }
    }

    public void forEach(CompatConsumer consumer) {
        for (int j = 0; j < spineIndex; j++) {
            for (Object element : chunks[j]) {
                consumer.accept(element);
            }
        }
        for (int i = 0; i < elementIndex; i++) {
            consumer.accept(currentChunk[i]);
        }
    }

    public ElementSpliterator spliterator() {
        return new Part(0, spineIndex, 0, elementIndex);
    }

    /** A spliterator over chunks {@code index} to {@code lastIndex}, ordered and sized. */
    final class Part implements ElementSpliterator {
        private int index;
        private final int lastIndex;
        private int offset;
        private final int lastOffset;
        private Object[] chunk;

        Part(int index, int lastIndex, int offset, int lastOffset) {
            this.index = index;
            this.lastIndex = lastIndex;
            this.offset = offset;
            this.lastOffset = lastOffset;
            this.chunk = chunks == null ? currentChunk : chunks[index];
        }

        @Override
        public long estimateSize() {
            return index == lastIndex ? (long) lastOffset - offset
                    : priorElementCount[lastIndex] + lastOffset - priorElementCount[index] - offset;
        }

        @Override
        public int characteristics() {
            // ORDERED | SIZED | SUBSIZED
            return 16 | 64 | 16384;
        }

        @Override
        public boolean tryAdvance(CompatConsumer consumer) {
            Objects.requireNonNull(consumer);
            if (index < lastIndex || (index == lastIndex && offset < lastOffset)) {
                consumer.accept(chunk[offset++]);
                if (offset == chunk.length) {
                    offset = 0;
                    ++index;
                    if (chunks != null && index <= lastIndex) {
                        chunk = chunks[index];
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public void forEachRemaining(CompatConsumer consumer) {
            Objects.requireNonNull(consumer);
            if (index < lastIndex || (index == lastIndex && offset < lastOffset)) {
                int i = offset;
                for (int sp = index; sp < lastIndex; sp++) {
                    Object[] whole = chunks[sp];
                    for (; i < whole.length; i++) {
                        consumer.accept(whole[i]);
                    }
                    i = 0;
                }
                Object[] last = index == lastIndex ? chunk : chunks[lastIndex];
                for (; i < lastOffset; i++) {
                    consumer.accept(last[i]);
                }
                index = lastIndex;
                offset = lastOffset;
            }
        }

        @Override
        public ElementSpliterator trySplit() {
            if (index < lastIndex) {
                // Hands off the whole chunks before the last one.
                ElementSpliterator part = new Part(index, lastIndex - 1, offset, chunks[lastIndex - 1].length);
                index = lastIndex;
                offset = 0;
                chunk = chunks[index];
                return part;
            } else if (index == lastIndex) {
                int half = (lastOffset - offset) / 2;
                if (half == 0) {
                    return null;
                }
                ElementSpliterator part = new ObjectArraySource(chunk, offset, offset + half, 1040);
                offset += half;
                return part;
            }
            return null;
        }
    }
}
