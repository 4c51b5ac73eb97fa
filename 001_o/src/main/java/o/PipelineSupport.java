package o;

import app.CompatConsumer;
import app.ElementSpliterator;

/**
 * What an {@link ElementNode} does by default (the bundled stream library's node defaults): a slice
 * of a node is the node itself when it covers all of it, else a new full {@link ArrayNode} holding
 * the elements from index {@code from} up to, not including, {@code to}.
 */
final class PipelineSupport {
    private PipelineSupport() {
    }

    static ElementNode slice(ElementNode node, long from, long to, ArrayGenerator generator) {
        if (from == 0 && to == node.getSizeLong()) {
            return node;
        }
        ElementSpliterator source = node.spliterator();
        ArrayNode result = new ArrayNode(to - from, generator);
        CompatConsumer skip = element -> {
        };
        for (long i = 0; i < from && source.tryAdvance(skip); i++) {
            // each call passes over one element before the slice
        }
        CompatConsumer add = element -> result.items[result.size++] = element;
        for (long i = from; i < to && source.tryAdvance(add); i++) {
            // each call copies one element of the slice
        }
        return result;
    }
}
