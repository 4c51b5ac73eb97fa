package o;

final class SourceModelList extends StatefulStage {
    public static final int NONE = 0;
    final long offset;
    final long length;

    SourceModelList(final Pipeline upstream, final int flags, final long offset, final long length) {
        super(upstream, flags);
        this.offset = offset;
        this.length = length;
    }

    @Override
    final ResultNode evaluate(final StageHelper helper, final ElementSource source, final APDUCommand command) {
        final long size = helper.knownSize(source);
        // With a known positive size and flag 16384, the slice is cut directly from the source.
        if (size > 0L && source.hasFlags(16384)) {
            return StageHelper.collect(helper, StageHelper.slice(helper.getSourceKind(), source, this.offset, this.length), true);
        }
        // Keeping encounter order needs the parallel slice task; without the ORDERED bits any
        // elements may fill the slice.
        final boolean b = (helper.getFlags() & StreamFlag.ORDERED.mask) == StreamFlag.ORDERED.setBits;
        if (!b) {
            // Unordered case: the slice source is clamped against the known size.
            return StageHelper.collect(this, clamp((WrappedSource) helper.wrapSource(source), this.offset, this.length, size), true);
        }
        return (ResultNode) new ParallelSliceTask(this, helper, source, command, this.offset, this.length).invoke();
    }

    @Override
    final ElementSource evaluateLazy(final StageHelper helper, final ElementSource source) {
        final long size = helper.knownSize(source);
        if (size > 0L && source.hasFlags(16384)) {
            // The end bound comes from offset and length, so no elements before offset are
            // produced.
            ElementSource sliced = new SizedSliceSource((WrappedSource) helper.wrapSource(source), this.offset, StageHelper.sliceEnd(this.offset, this.length));
            return sliced;
        }
        final boolean b = (helper.getFlags() & StreamFlag.ORDERED.mask) == StreamFlag.ORDERED.setBits;
        if (!b) {
            ElementSource sliced = clamp((WrappedSource) helper.wrapSource(source), this.offset, this.length, size);
            return sliced;
        }
        // The ordered result is fully materialized, then exposed as a source again.
        return ((ResultNode) new ParallelSliceTask(this, helper, source, Commands.DEFAULT, this.offset, this.length).invoke()).toSource();
    }

    @Override
    final ChainLink wrapLink(final int flags, final ChainLink link) {
        return new SliceLink(this, link);
    }

    // When the offset lies within the known size, the skip is applied up front and the length is capped to what remains.
    private static WrappedSource clamp(WrappedSource source, long offset, long length, final long size) {
        if (offset <= size) {
            // E.g. size 10, offset 3: length 9 becomes 7, a negative length also becomes 7, and
            // offset becomes 0.
            final long remaining = size - offset;
            if (length >= 0L) {
                length = Math.min(length, remaining);
            }
            else {
                length = remaining;
            }
            offset = 0L;
        }
        // An offset beyond the size reaches here with offset and length unchanged.
        return new UnorderedSliceSource(source, offset, length);
    }
}
