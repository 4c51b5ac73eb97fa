/*
 * Applies one per-element double stream operation, chosen by an opcode, and pushes the results to
 * the downstream ChainLink. The function is read from the source stage on each element. Because of
 * that, source must be a DoubleStatelessStage even though the constructor accepts any
 * PipelineStage, or the casts in accept throw ClassCastException. begin passes the expected size
 * on, except where the number of outputs can differ from the number of inputs.
 */
package agent;

import app.FunctionAdapter;
import java.util.function.DoublePredicate;
import java.util.function.DoubleToIntFunction;
import java.util.function.DoubleUnaryOperator;
import java.util.stream.DoubleStream;
import o.ChainLink;
import o.DoubleForwarder;
import o.DoubleMapper;
import o.DoubleSink;
import o.DoubleToLongConverter;
import o.PipelineStage;
import o.SourceChange;

final class DoubleOperationLink extends SourceChange {
    private int opcode;
    private Object source;

    public DoubleOperationLink(PipelineStage pipeline, ChainLink chainLink, int i) {
        super(chainLink);
        this.opcode = i;
        this.source = pipeline;
    }

    // The opcode selects the operation: 0 map, 1 map to object, 2 map to int, 3 map to long,
    // 4 flat map, 5 filter, anything else peek.
    @Override
    public final void accept(double d) {
        Object function;
        switch (this.opcode) {
            case 0:
                ChainLink mapTarget = this.downstream;
                function = ((DoubleStatelessStage) this.source).function;
                // Opcodes 0, 2 and 5 unwrap a FunctionAdapter to reach the java.util.function
                // delegate, while 1 and 3 call the stored function directly.
                double mapped = ((DoubleUnaryOperator) ((FunctionAdapter) function).delegate).applyAsDouble(d);
                mapTarget.accept(mapped);
                break;
            case 1:
                ChainLink objectTarget = this.downstream;
                function = ((DoubleStatelessStage) this.source).function;
                objectTarget.accept(((DoubleMapper) function).map(d));
                break;
            case 2:
                ChainLink intTarget = this.downstream;
                function = ((DoubleStatelessStage) this.source).function;
                int mappedInt = ((DoubleToIntFunction) ((FunctionAdapter) function).delegate).applyAsInt(d);
                intTarget.accept(mappedInt);
                break;
            case 3:
                ChainLink longTarget = this.downstream;
                function = ((DoubleStatelessStage) this.source).function;
                longTarget.accept(((DoubleToLongConverter) function).convert(d));
                break;
            case 4:
                Object stage = this.source;
                DoubleStream sequence = (DoubleStream) ((DoubleMapper) ((DoubleStatelessStage) stage).function).map(d);
                // A null stream from the mapper contributes no elements.
                if (sequence != null) {
                    try {
                        // Each element of the inner stream is forwarded through a DoubleForwarder
                        // bound to this link; sequential keeps them in order.
                        sequence.sequential().forEach(new DoubleForwarder(this, 1));
                    } catch (Throwable e) {
                        // Mirrors try-with-resources: the stream is closed on failure, any close
                        // error is attached as suppressed, and the original error is rethrown.
                        try {
                            sequence.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }

                        throw e;
                    }
                }

                if (sequence != null) {
                    sequence.close();
                }
                break;
            case 5:
                function = ((DoubleStatelessStage) this.source).function;
                if (((DoublePredicate) ((FunctionAdapter) function).delegate).test(d)) {
                    this.downstream.accept(d);
                }
                break;
            default:
                function = ((DoubleStatelessStage) this.source).function;
                ((DoubleSink) function).accept(d);
                this.downstream.accept(d);
        }

    }

    @Override
    public final void begin(long number) {
        switch (this.opcode) {
            case 4:
            case 5:
                // Filtering and flat mapping can drop or add elements, so the incoming count no
                // longer holds and -1 is sent instead; for example begin(10) on a filter reaches
                // downstream as begin(-1).
                this.downstream.begin(-1L);
                break;
            default:
                // One-to-one operations keep the count.
                this.downstream.begin(number);
        }
    }
}
