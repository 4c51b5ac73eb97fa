package o;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

final class ChainedSolution extends Solution {
    public static final int NONE = 0;

    ChainedSolution(Upstream upstream, int i) {
        super(upstream, i);
    }

    @Override
    final Node collect(Pipeline pipeline, Downstream downstream, APDUCommand command) {
        // If the stream is already distinct, its elements are collected as they are, with no
        // deduplication pass.
        if ((OpFlag.DISTINCT.mask & pipeline.getFlags()) == OpFlag.DISTINCT.bits) {
            return pipeline.collectNode(downstream, false, command);
        }
        // Ordered input goes through a collector so encounter order is kept, instead of through
        // the map.
        if ((OpFlag.ORDERED.mask & pipeline.getFlags()) == OpFlag.ORDERED.bits) {
            return wrapCollection(pipeline, downstream);
        }
        // Unordered input is recorded as map keys, so duplicates collapse. The flag notes whether
        // a null element appeared.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AbstractMap concurrentHashMap = new CACertificateInfo<>();
        new ApplyOperation(new KeyRecorder(atomicBoolean, concurrentHashMap, 1), false).evaluate(pipeline, downstream);
        Set keySet = concurrentHashMap.keySet();
        // A null key was seen, so it is added to the result by hand
        if (atomicBoolean.get()) {
            Set hashSet = new HashSet(keySet);
            hashSet.add(null);
            keySet = hashSet;
        }
        return new CollectionNode(keySet);
    }

    private static Node wrapCollection(Pipeline pipeline, Downstream downstream) {
        Collection collection = (Collection) ((Evaluation) new CollectorOperation(1, OpenSdkFunction.INSTANCE,
                OnCallFunction.INSTANCE, SDKAudioHelper.INSTANCE, 3)).evaluate(pipeline, downstream);
        return new CollectionNode(collection);
    }

    @Override
    final ChainLink chain(int i, ChainLink chainLink) {
        Objects.requireNonNull(chainLink);
        // The link comes back unchanged when the flags already mark the stream distinct.
        if ((OpFlag.DISTINCT.mask & i) == OpFlag.DISTINCT.bits) {
            return chainLink;
        }
        // Sorted input only needs SortedLink; any other input gets the general SolutionLink around
        // this stage.
        if ((i & OpFlag.SORTED.mask) != OpFlag.SORTED.bits) {
            return new SolutionLink(this, chainLink);
        }
        return new SortedLink(chainLink);
    }

    @Override
    final Downstream lookup(Pipeline pipeline, Downstream downstream) {
        // Uses the same three flag cases as collect.
        if ((OpFlag.DISTINCT.mask & pipeline.getFlags()) == OpFlag.DISTINCT.bits) {
            return pipeline.read(downstream);
        }
        if ((OpFlag.ORDERED.mask & pipeline.getFlags()) == OpFlag.ORDERED.bits) {
            return ((CollectionNode) wrapCollection(pipeline, downstream)).asDownstream();
        }
        return new WrappingDownstream(pipeline.read(downstream));
    }
}
