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

    @Override
    public boolean markFlag() {
        return downstream.markFlag();
    }
}
