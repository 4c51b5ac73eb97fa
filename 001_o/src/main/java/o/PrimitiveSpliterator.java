package o;

import app.ElementSpliterator;

/**
 * A source of primitive values (the bundled stream library's primitive spliterator); a split gives
 * a source of the same kind.
 */
public interface PrimitiveSpliterator extends ElementSpliterator {
    PrimitiveSpliterator trySplitPrimitive();

    @Override
    default ElementSpliterator trySplit() {
        return trySplitPrimitive();
    }
}
