package common;

import java.util.Comparator;

abstract class StableSource extends ChainedSink {
    /**
     * Becomes true once isCancelled has been called; nothing here resets it.
     */
    protected boolean selected = false;

    // Remembers that the question was asked, but never cancels.
    @Override
    public final boolean isCancelled() {
        this.selected = true;
        return false;
    }

    protected final Comparator comparator;

    StableSource(ChainLink chainLink, Comparator comparator2) {
        super(chainLink);
        this.comparator = comparator2;
    }
}
