package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.ArrayList;
import java.util.Objects;

/**
 * A stage of a stream pipeline (the bundled stream library's abstract pipeline): the head holds the
 * source spliterator, each later stage an operation. A terminal operation wraps its sink with the
 * operations' sinks ({@link #opWrapSink}, last stage innermost) and pushes the source's elements
 * through them. Before a parallel run, a stateful operation computes its whole output first
 * ({@link #opEvaluateParallelLazy}) and the later stages read from that.
 */
public abstract class PipelineStage extends PipelineHelper {
    static final String MSG_STREAM_LINKED = "stream has already been operated upon or closed";
    static final String MSG_CONSUMED = "source already consumed or closed";

    private final PipelineStage sourceStage;
    private final PipelineStage previousStage;
    /** The source's stream flags at the head, else the operation's own flags. */
    protected final int sourceOrOpFlags;
    private PipelineStage nextStage;
    /** The number of operations between this stage and the head (or the last stateful stage). */
    private int depth;
    private int combinedFlags;
    private ElementSpliterator sourceSpliterator;
    private boolean linkedOrConsumed;
    private boolean sourceAnyStateful;
    private boolean parallel;

    /** The head of a pipeline over {@code source}, whose stream flags are {@code sourceFlags}. */
    protected PipelineStage(ElementSpliterator source, int sourceFlags, boolean parallel) {
        this.previousStage = null;
        this.sourceSpliterator = source;
        this.sourceStage = this;
        this.sourceOrOpFlags = sourceFlags & OpFlag.STREAM_MASK;
        this.combinedFlags = (~(sourceOrOpFlags << 1)) & OpFlag.INITIAL_OPS_VALUE;
        this.depth = 0;
        this.parallel = parallel;
    }

    /** An operation appended to {@code previous}, which can then take no other stage. */
    protected PipelineStage(PipelineStage previous, int opFlags) {
        if (previous.linkedOrConsumed) {
            throw new IllegalStateException(MSG_STREAM_LINKED);
        }
        previous.linkedOrConsumed = true;
        previous.nextStage = this;
        this.previousStage = previous;
        this.sourceOrOpFlags = opFlags & OpFlag.OP_MASK;
        this.combinedFlags = OpFlag.combineOpFlags(opFlags, previous.combinedFlags);
        this.sourceStage = previous.sourceStage;
        if (opIsStateful()) {
            sourceStage.sourceAnyStateful = true;
        }
        this.depth = previous.depth + 1;
    }

    /** Whether the operation needs all of its input before it gives output (sort, distinct ...). */
    abstract boolean opIsStateful();

    /**
     * A sink that does this stage's operation on each element and hands the results to {@code sink};
     * {@code flags} are the combined flags of the stages before.
     */
    protected abstract ChainLink opWrapSink(int flags, ChainLink sink);

    /** The whole output of a stateful operation over {@code spliterator} in parallel. */
    protected ElementNode opEvaluateParallel(PipelineHelper helper, ElementSpliterator spliterator,
            ArrayGenerator generator) {
        throw new UnsupportedOperationException("Parallel evaluation is not supported");
    }

    /** The output of a stateful operation as a spliterator that later stages read from. */
    protected ElementSpliterator opEvaluateParallelLazy(PipelineHelper helper,
            ElementSpliterator spliterator) {
        return opEvaluateParallel(helper, spliterator, Object[]::new).spliterator();
    }

    public final boolean isParallel() {
        return sourceStage.parallel;
    }

    final void markSequential() {
        sourceStage.parallel = false;
    }

    final void markParallel() {
        sourceStage.parallel = true;
    }

    @Override
    final int getFlags() {
        return combinedFlags;
    }

    /** The stream flags that hold after this stage. */
    final int getStreamFlags() {
        return OpFlag.toStreamFlags(combinedFlags);
    }

    /** The head's spliterator, taken once by an operation on the head itself. */
    final ElementSpliterator sourceSplitter() {
        if (this != sourceStage) {
            throw new IllegalStateException();
        }
        if (linkedOrConsumed) {
            throw new IllegalStateException(MSG_STREAM_LINKED);
        }
        linkedOrConsumed = true;
        return takeSourceSpliterator();
    }

    private ElementSpliterator takeSourceSpliterator() {
        ElementSpliterator spliterator = sourceStage.sourceSpliterator;
        if (spliterator == null) {
            throw new IllegalStateException(MSG_CONSUMED);
        }
        sourceStage.sourceSpliterator = null;
        return spliterator;
    }

    /** Runs {@code terminalOp} over this pipeline, which then takes no other operation. */
    final Object evaluate(TerminalOp terminalOp) {
        if (linkedOrConsumed) {
            throw new IllegalStateException(MSG_STREAM_LINKED);
        }
        linkedOrConsumed = true;
        ElementSpliterator spliterator = sourceSpliterator(terminalOp.getOpFlags());
        return isParallel() ? terminalOp.evaluateParallel(this, spliterator)
                : terminalOp.evaluateSequential(this, spliterator);
    }

    /**
     * The source spliterator for a terminal operation. In parallel, each stateful stage computes its
     * output here, so the stages after it start from that output (their depth counts from it).
     */
    final ElementSpliterator sourceSpliterator(int terminalFlags) {
        ElementSpliterator spliterator = takeSourceSpliterator();
        if (isParallel() && sourceStage.sourceAnyStateful) {
            int nextDepth = 1;
            for (PipelineStage upstream = sourceStage, stage = sourceStage.nextStage;
                    upstream != this; upstream = stage, stage = stage.nextStage) {
                int stageFlags = stage.sourceOrOpFlags;
                if (stage.opIsStateful()) {
                    nextDepth = 0;
                    // The computed output is complete, so nothing later needs to stop early.
                    if (OpFlag.SHORT_CIRCUIT.isKnown(stageFlags)) {
                        stageFlags &= ~OpFlag.IS_SHORT_CIRCUIT;
                    }
                    spliterator = stage.opEvaluateParallelLazy(upstream, spliterator);
                    stageFlags = spliterator.hasCharacteristics(OpFlag.IS_SIZED)
                            ? (stageFlags & ~OpFlag.NOT_SIZED) | OpFlag.IS_SIZED
                            : (stageFlags & ~OpFlag.IS_SIZED) | OpFlag.NOT_SIZED;
                }
                stage.depth = nextDepth++;
                stage.combinedFlags = OpFlag.combineOpFlags(stageFlags, upstream.combinedFlags);
            }
        }
        if (terminalFlags != 0) {
            combinedFlags = OpFlag.combineOpFlags(terminalFlags, combinedFlags);
        }
        return spliterator;
    }

    /** The number of elements this pipeline gives from {@code spliterator}, or -1 if not known. */
    final long exactOutputSizeIfKnown(ElementSpliterator spliterator) {
        return OpFlag.SIZED.isKnown(combinedFlags) ? spliterator.getExactSizeIfKnown() : -1L;
    }

    @Override
    final ChainLink wrapSink(ChainLink sink) {
        Objects.requireNonNull(sink);
        for (PipelineStage stage = this; stage.depth > 0; stage = stage.previousStage) {
            sink = stage.opWrapSink(stage.previousStage.combinedFlags, sink);
        }
        return sink;
    }

    /** Pushes the elements of {@code spliterator} through this pipeline's stages into {@code sink}. */
    final ChainLink wrapAndCopyInto(ChainLink sink, ElementSpliterator spliterator) {
        copyInto(wrapSink(Objects.requireNonNull(sink)), spliterator);
        return sink;
    }

    @Override
    final void copyInto(ChainLink wrappedSink, ElementSpliterator spliterator) {
        Objects.requireNonNull(wrappedSink);
        wrappedSink.begin(spliterator.getExactSizeIfKnown());
        if (OpFlag.SHORT_CIRCUIT.isKnown(combinedFlags)) {
            // A stage may stop early: ask before each element.
            while (!wrappedSink.markFlag() && spliterator.tryAdvance(wrappedSink)) {
                // each call hands one element on
            }
        } else {
            spliterator.forEachRemaining(wrappedSink);
        }
        wrappedSink.end();
    }

    /**
     * The output of this pipeline over {@code spliterator} as a node of an array that
     * {@code generator} makes; the node is always flat.
     */
    @Override
    final ElementNode evaluate(ElementSpliterator spliterator, boolean flatten,
            ArrayGenerator generator) {
        long size = exactOutputSizeIfKnown(spliterator);
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        ArrayList elements = size >= 0 ? new ArrayList((int) size) : new ArrayList();
        wrapAndCopyInto(new ChainLink() {
            @Override
            public void accept(Object value) {
                elements.add(value);
            }
        }, spliterator);
        return new ArrayNode(elements.toArray((Object[]) generator.newArray(elements.size())));
    }

    /**
     * The output of this pipeline's stages over {@code spliterator} as a spliterator: the source
     * itself at the head, else a spliterator over the computed output.
     */
    @Override
    final ElementSpliterator wrapSpliterator(ElementSpliterator spliterator) {
        if (depth == 0) {
            return spliterator;
        }
        return evaluate(spliterator, true, Object[]::new).spliterator();
    }

    /** Runs {@code action} on each element in the order of the source. */
    public void forEachOrdered(CompatConsumer action) {
        evaluate(new ConsumerForEachOperation(Objects.requireNonNull(action), true));
    }
}
