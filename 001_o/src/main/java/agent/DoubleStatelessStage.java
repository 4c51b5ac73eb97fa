package agent;

import o.ChainLink;
import o.IntermediateStage;
import o.PipelineStage;

/**
 * A stateless operation of a double stream that holds the operation's function (the bundled stream
 * library's double map, map to object, int or long, flat map, filter and peek): its sink is a
 * {@link DoubleOperationLink}, which applies the function as {@code opcode} says.
 */
final class DoubleStatelessStage extends IntermediateStage {
    final Object function;
    private final int opcode;

    DoubleStatelessStage(PipelineStage upstream, int opFlags, Object function, int opcode) {
        super(upstream, opFlags);
        this.function = function;
        this.opcode = opcode;
    }

    @Override
    protected ChainLink opWrapSink(int flags, ChainLink sink) {
        return new DoubleOperationLink(this, sink, opcode);
    }
}
