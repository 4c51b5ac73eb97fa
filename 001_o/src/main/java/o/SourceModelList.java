/*
 * Pipeline stage that keeps a slice of elements: it skips offset elements, then passes at most
 * length more, with a negative length meaning no limit. Parallel evaluation takes one of three
 * paths. When the exact size is known and positive and the source has characteristic flag 16384,
 * it cuts a SliceSpliterator directly. When the pipeline lacks the ordered flag, it goes through
 * clamp. Otherwise it forks a ParallelSliceTask. Sequential use wraps the downstream link in a
 * SliceLink.
 */
package o;

import app.ElementSpliterator;

final class SourceModelList extends StatefulStage {
    public static final int NONE = 0;
    final long offset;
    final long length;

    SourceModelList(final PipelineStage upstream, final int flags, final long offset, final long length) {
        super(upstream, flags);
        this.offset = offset;
        this.length = length;
    }

    @Override
    protected final ElementNode opEvaluateParallel(final PipelineHelper helper, final ElementSpliterator source, final ArrayGenerator command) {
        final long size = helper.exactOutputSizeIfKnown(source);
        if (size > 0L && source.hasCharacteristics(16384)) {
            return helper.evaluate(new SliceSpliterator(source, this.offset, sliceEnd(this.offset, this.length)), true, command);
        }
        // The stage counts as ordered only when the masked flag bits equal the ordered set
        // pattern.
        final boolean b = (helper.getFlags() & OpFlag.ORDERED.mask) == OpFlag.ORDERED.setBits;
        if (!b) {
            // The unordered path needs no forked task; clamp folds the skip into the length when
            // the size allows.
            return this.evaluate(clamp(helper.wrapSpliterator(source), this.offset, this.length, size), true, command);
        }
        return (ElementNode) new ParallelSliceTask(this, helper, source, command, this.offset, this.length).invoke();
    }

    @Override
    protected final ElementSpliterator opEvaluateParallelLazy(final PipelineHelper helper, final ElementSpliterator source) {
        final long size = helper.exactOutputSizeIfKnown(source);
        if (size > 0L && source.hasCharacteristics(16384)) {
            ElementSpliterator sliced = new SliceSpliterator(helper.wrapSpliterator(source), this.offset, sliceEnd(this.offset, this.length));
            return sliced;
        }
        final boolean b = (helper.getFlags() & OpFlag.ORDERED.mask) == OpFlag.ORDERED.setBits;
        if (!b) {
            ElementSpliterator sliced = clamp(helper.wrapSpliterator(source), this.offset, this.length, size);
            return sliced;
        }
        // Even the lazy path runs the ordered task eagerly and returns a spliterator over the
        // collected node; Object[]::new supplies the array generator.
        return ((ElementNode) new ParallelSliceTask(this, helper, source, Object[]::new, this.offset, this.length).invoke()).spliterator();
    }

    @Override
    protected final ChainLink opWrapSink(final int flags, final ChainLink link) {
        return new SliceLink(this, link);
    }

    /** The end (exclusive) of a slice from {@code offset} of {@code length} elements; a negative length has none. */
    private static long sliceEnd(long offset, long length) {
        // For offset 10 and length 5 the end is 15; length -1 gives Long.MAX_VALUE.
        long end = length >= 0 ? offset + length : Long.MAX_VALUE;
        // An overflowing end means no end.
        return end >= 0 ? end : Long.MAX_VALUE;
    }

    // When the offset lies within the known size, the skip is applied up front and the length is capped to what remains.
    private static ElementSpliterator clamp(ElementSpliterator source, long offset, long length, final long size) {
        // A size below the offset, such as a negative unknown size, leaves offset and length
        // unchanged for UnorderedSliceSource to apply.
        if (offset <= size) {
            final long remaining = size - offset;
            if (length >= 0L) {
                // For size 100, offset 10 and length 200 the result is offset 0 and length 90.
                length = Math.min(length, remaining);
            }
            else {
                length = remaining;
            }
            offset = 0L;
        }
        return new UnorderedSliceSource(source, offset, length);
    }
}
