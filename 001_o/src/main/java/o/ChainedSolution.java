/*
 * Distinct stage of a stream pipeline that drops repeated elements in eager and lazy parallel runs
 * and wraps sinks for sequential runs. Each path first checks the upstream flags. Input already
 * distinct passes through untouched. Ordered input goes through a LinkedHashSet collect that keeps
 * first-seen order. Other input is deduplicated without regard to order.
 */
package o;

import app.ElementSpliterator;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class ChainedSolution extends StatefulStage {
    public static final int NONE = 0;

    ChainedSolution(PipelineStage upstream, int i) {
        super(upstream, i);
    }

    @Override
    protected final ElementNode opEvaluateParallel(PipelineHelper pipeline, ElementSpliterator downstream, ArrayGenerator command) {
        if ((OpFlag.DISTINCT.mask & pipeline.getFlags()) == OpFlag.DISTINCT.setBits) {
            return pipeline.evaluate(downstream, false, command);
        }
        if ((OpFlag.ORDERED.mask & pipeline.getFlags()) == OpFlag.ORDERED.setBits) {
            return wrapCollection(pipeline, downstream);
        }
        // ConcurrentHashMap cannot hold null keys, so KeyRecorder gets this flag to stand in for a
        // null element.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AbstractMap concurrentHashMap = new ConcurrentHashMap();
        new ConsumerForEachOperation(new KeyRecorder(atomicBoolean, concurrentHashMap), false).evaluateParallel(pipeline, downstream);
        Set keySet = concurrentHashMap.keySet();
        // A null key was seen, so it is added to the result by hand
        if (atomicBoolean.get()) {
            // The map's key set view does not accept additions, so the keys are copied into a
            // HashSet before null is added.
            Set hashSet = new HashSet(keySet);
            hashSet.add(null);
            keySet = hashSet;
        }
        return new CollectionNode(keySet);
    }

    private static ElementNode wrapCollection(PipelineHelper pipeline, ElementSpliterator downstream) {
        // Each split fills its own LinkedHashSet, and merging appends the second set's new
        // elements after the first's, so input b, a, b gives b, a.
        Collection collection = (Collection) ((Evaluation) new CollectorOperation(LinkedHashSet::new,
                (set, element) -> ((LinkedHashSet) set).add(element), (set, other) -> ((LinkedHashSet) set).addAll((LinkedHashSet) other))).evaluateParallel(pipeline, downstream);
        return new CollectionNode(collection);
    }

    @Override
    protected final ChainLink opWrapSink(int i, ChainLink chainLink) {
        Objects.requireNonNull(chainLink);
        // Input already marked distinct needs no filtering, so the downstream sink is returned
        // unchanged.
        if ((OpFlag.DISTINCT.mask & i) == OpFlag.DISTINCT.setBits) {
            return chainLink;
        }
        // Sorted input only needs the sorted-distinct sink; any other input gets the general DistinctSink around
        // this stage.
        if ((i & OpFlag.SORTED.mask) != OpFlag.SORTED.setBits) {
            return new DistinctSink(this, chainLink);
        }
        return new sendCommand(chainLink);
    }

    @Override
    protected final ElementSpliterator opEvaluateParallelLazy(PipelineHelper pipeline, ElementSpliterator downstream) {
        if ((OpFlag.DISTINCT.mask & pipeline.getFlags()) == OpFlag.DISTINCT.setBits) {
            return pipeline.wrapSpliterator(downstream);
        }
        if ((OpFlag.ORDERED.mask & pipeline.getFlags()) == OpFlag.ORDERED.setBits) {
            return ((CollectionNode) wrapCollection(pipeline, downstream)).spliterator();
        }
        // With neither flag set, the wrapped upstream spliterator goes to DistinctSpliterator
        // instead of being collected first.
        return new DistinctSpliterator(pipeline.wrapSpliterator(downstream));
    }
}
