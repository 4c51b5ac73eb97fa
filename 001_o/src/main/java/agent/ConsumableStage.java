package agent;

abstract class ConsumableStage extends ChainStage
{
    protected boolean consumed;
    
    ConsumableStage(final ChainLink chainLink) {
        super(chainLink);
    }
    
    /**
     * Sets the consumed flag and returns false whatever the prior state.
     */
    @Override
    public final boolean markConsumed() {
        this.consumed = true;
        return false;
    }
}
