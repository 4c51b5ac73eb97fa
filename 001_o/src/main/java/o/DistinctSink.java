package o;

import java.util.HashSet;
import java.util.Set;

/**
 * The sink of a distinct operation over unsorted elements (the bundled stream library's distinct
 * sink): an element goes on only the first time it is seen, so the number that go on is not known.
 */
final class DistinctSink extends SourceChange {
    private Set seen;

    DistinctSink(PipelineStage stage, ChainLink downstream) {
        super(downstream);
    }

    @Override
    public void begin(long size) {
        seen = new HashSet();
        downstream.begin(-1L);
    }

    @Override
    public void end() {
        seen = null;
        downstream.end();
    }

    @Override
    public void accept(Object element) {
        if (seen.add(element)) {
            downstream.accept(element);
        }
    }
}
