/*
 * A chain stage whose markFlag sets the protected consumed field and always returns false.
 */
package agent;

import o.ChainLink;
import o.SourceChange;

abstract class ConsumableStage extends SourceChange
{
    protected boolean consumed;
    
    ConsumableStage(final ChainLink chainLink) {
        super(chainLink);
    }
    
    @Override
    public final boolean markFlag() {
        this.consumed = true;
        return false;
    }
}
