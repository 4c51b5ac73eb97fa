package common;

import java.util.Comparator;
import o.ChainLink;
import o.SourceChange;

public abstract class StableSource extends SourceChange {
    /**
     * Becomes true once markFlag has been called; nothing here resets it.
     */
    protected boolean selected = false;

    // Remembers that the question was asked, but never cancels.
    @Override
    public final boolean markFlag() {
        this.selected = true;
        return false;
    }

    protected final Comparator comparator;

    protected StableSource(ChainLink chainLink, Comparator comparator2) {
        super(chainLink);
        this.comparator = comparator2;
    }
}
