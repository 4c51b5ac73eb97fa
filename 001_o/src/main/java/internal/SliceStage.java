/*
 * Slicing stage of a stream pipeline that keeps elements from position start, with end bounding
 * how many are kept. wrap puts a SliceSink in front of the downstream link. evaluate and
 * evaluateNode slice a whole splitter at once: directly when its size is known and it has the
 * 16384 characteristic, through a ParallelSliceTask when the pipeline is ordered, and through clip
 * otherwise. evaluate collects the result into a node, while evaluateNode returns a splitter.
 */
package internal;

final class SliceStage extends StatefulStage {
    final long end;
    final long start;

    SliceStage(PipelineStage upstream, int forkType, long start, long end) {
        super(upstream, forkType);
        this.start = start;
        this.end = end;
    }

    @Override
    final ChainLink wrap(int forkType, ChainLink parent) {
        return new SliceSink(this, parent);
    }

    @Override
    final ResultNode evaluate(StreamPipeline helper, ElementSplitter splitter, ArrayFactory generator) {
        // A size of zero or less never takes the direct slice path.
        long size = helper.exactSizeIfKnown(splitter);
        // A sized source with the 16384 characteristic is sliced directly; unordered ones skip the parallel task
        return (size <= 0 || !splitter.hasCharacteristics(16384)) ?
                (helper.combinedFlags() & StreamFlag.ORDERED.mask) == StreamFlag.ORDERED.setBits ?
                        (ResultNode) new ParallelSliceTask(this, helper, splitter, generator, start, end).invoke() :
                        StreamPipeline.collect(
                                this,
                                clip(helper.wrapSplitter(splitter), start, end, size),
                                true,
                                generator)
                : StreamPipeline.collect(
                helper,
                StreamPipeline.sliceSplitter(helper.sourceShape(), splitter, start, end),
                true,
                generator);
    }

    @Override
    final ElementSplitter evaluateNode(StreamPipeline helper, ElementSplitter splitter) {
        long size = helper.exactSizeIfKnown(splitter);
        return (size <= 0 || !splitter.hasCharacteristics(16384)) ?
                (helper.combinedFlags() & StreamFlag.ORDERED.mask) != StreamFlag.ORDERED.setBits ? clip(helper.wrapSplitter(splitter), start, end, size) :
                ((ResultNode) new ParallelSliceTask(this, helper, splitter, NodeFactory.defaultArrayFactory, start, end).invoke()).splitter() :
                new SlicedSplitter(helper.wrapSplitter(splitter), start, StreamPipeline.sliceFence(start, end));
    }

    private static ElementSplitter clip(ElementSplitter splitter, long start, long end, long size) {
        // For example, start 3, end 5 and size 10 give maxLen 7, len 5 and off 0, while end -1
        // gives len 7. Start 12 against size 10 keeps off 12 and len 5, and so does any negative
        // size when start is 0 or more.
        long off = start;
        long len = end;
        if (start <= size) {
            // The skip fits in the known size, so only the length is needed
            long maxLen = size - start;
            len = end >= 0 ? Math.min(end, maxLen) : maxLen;
            off = 0L;
        }
        return new UnorderedSlicedSplitter(splitter, off, len);
    }
}
