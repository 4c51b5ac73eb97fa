/*
 * Captures a PinHolder and an index, and each read builds a new IndexedPinState from them.
 */
package o;

final class PinBoundState extends StateFactory
{
    private PinHolder pin;
    private int index;
    
    PinBoundState(final PinHolder pin, final int index) {
        this.pin = pin;
        this.index = index;
    }
    
    @Override
    public final BoundState read() {
        return new IndexedPinState(this.index, this.pin);
    }
}
