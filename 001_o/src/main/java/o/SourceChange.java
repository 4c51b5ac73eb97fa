package o;

import java.util.Objects;

/**
 * A pipeline stage that hands its elements on to the next one (the bundled stream library's
 * chained sink); it wants no more elements when the next one wants none.
 */
public abstract class SourceChange implements ChainLink {
    protected final ChainLink downstream;

    protected SourceChange(ChainLink downstream) {
        this.downstream = Objects.requireNonNull(downstream);
    }

    /** The next stage is told the size first. */
    @Override
    public void begin(long size) {
        downstream.begin(size);
    }

    /** The next stage is told the end after this one. */
    @Override
    public void end() {
        downstream.end();
    }

    @Override
    public boolean markFlag() {
        return downstream.markFlag();
    }
}
